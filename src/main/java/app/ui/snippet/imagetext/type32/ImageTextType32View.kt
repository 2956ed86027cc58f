/*
 * Renders a type 32 image-text snippet as a card and forwards its taps to interaction. setData
 * stores the item in currentData, then sizes and loads the image, sets the title, subtitle and
 * bottom button, and picks one of three card styles. Both click listeners read currentData when
 * tapped rather than capturing an item, so they report whatever was bound last. The bottom button
 * listener is set once in init, while the card listener is set or cleared on each bind.
 */
package app.ui.snippet.imagetext.type32

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.utils.trackButtonClick
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.zimageloader.ZImageLoader
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_32.view.*

class ImageTextType32View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType32Interaction? = null,
) : CardView(ctx, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType32?> {

    // Used as equal content padding on all four sides when the item carries cardUIData.
    private val pageSideSpacing =
        context.getPixelOffset(
            R.dimen.sushi_spacing_page_side,
        )
    // Read by both click listeners at tap time; a null bind clears it even though the views keep
    // their old content.
    var currentData: ImageTextSnippetDataType32? = null
    // Elevation and corner radius of the card when cardUIData is absent.
    private val femtoSpacing = context.getPixelOffset(R.dimen.sushi_spacing_femto)

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_32, this)
        // Registered once, so the listener must read currentData on each tap rather than hold a
        // bound item. Tracking runs only when JsonHolder.helper and its tracker are non-null, and
        // it happens before interaction is told.
        bottomButton.setOnClickListener(
            object : OnClickListener {
                override fun onClick(v: View?) {
                    // Track the bottom button click
                    JsonHolder.helper?.getTracker()?.let {
                        it.trackButtonClick(currentData?.bottomButton)
                    }
                    interaction?.onSnippetType32BottomButtonClicked(currentData)
                }
            },
        )
    }

    override fun setData(data: ImageTextSnippetDataType32?) {
        currentData = data
        // A null item stops here after currentData is cleared, leaving the image, texts and card
        // style from the previous bind.
        data ?: return

        val tempClickAction = data.clickAction

        // Press scaling and the card tap are enabled only when the item has a click action; the
        // else branch clears both so a reused view does not stay tappable from an earlier item.
        if (tempClickAction != null) {
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View?) {
                        interaction?.onSnippetType32Clicked(currentData)
                    }
                },
            )
        } else {
            stateListAnimator = null
            setOnClickListener(null)
        }
        // The background is bound before the load starts, and the placeholder drawable is built
        // from placeHolderColor.
        ZResCardBaseHelper.bindBackground(image, data.imageData)
        ZImageLoader.loadImage(image, null, data.imageData?.url, 0, data.imageData?.placeHolderColor.getPlaceholderDrawable(image))
        val width = data.imageData?.width
        val height = data.imageData?.height

        // A missing or zero dimension on either side drops both sides to size_32, e.g. width 40
        // with height 0 gives a size_32 square rather than a strip 40 wide.
        if (width == null ||
            width == 0 ||
            height == null ||
            height == 0
        ) {
            image.layoutParams.width = context.getPixelOffset(R.dimen.size_32)
            image.layoutParams.height = context.getPixelOffset(R.dimen.size_32)
        } else {
            // The data's width and height pass through dpToPxInt before going into the layout
            // params.
            val w = width.dpToPxInt()
            val h = height.dpToPxInt()

            image.layoutParams.width = w
            image.layoutParams.height = h
        }
        // Changing layoutParams fields in place does not trigger a new layout by itself, hence the
        // explicit request.
        image.requestLayout()

        title.setTextData(
            ZTextData.create(23, data.titleData),
        )

        subtitle.setTextData(
            ZTextData.create(21, data.subtitleData),
        )

        bottomButton.setButtonData(data.bottomButton)

        // Three card styles. With cardUIData the card takes its elevation, radius and uniform
        // padding from that data. Without it the card is a small femto card, bordered when bgColor
        // is set, or stripped of padding and background otherwise.
        val cardUIData = data.cardUIData
        if (cardUIData != null) {
            // The color comes from data.bgColor, not from cardUIData, and an unresolved color
            // falls back to white.
            val cardBgColor = context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            cardElevation = cardUIData.elevation
            radius = cardUIData.radius
            setContentPadding(
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
            )
            setCardBackgroundColor(cardBgColor)
        } else {
            cardElevation = femtoSpacing.toFloat()
            radius = femtoSpacing.toFloat()

            if (data.bgColor != null) {
                // Uneven padding here: dimen_11 on the left, macro on the top and bottom, page
                // side on the right.
                setContentPadding(
                    context.getPixelOffset(R.dimen.dimen_11),
                    context.getPixelOffset(R.dimen.sushi_spacing_macro),
                    context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                    context.getPixelOffset(R.dimen.sushi_spacing_macro),
                )

                val cardBgColor = context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                val storkeWidth = context.getPixelOffset(R.dimen.dimen_0).toFloat()
                // A missing borderColor also falls back to white, and the stroke width comes from
                // dimen_0.
                val strokeColor = context.getColorFromData(data.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white)

                // The last argument is dimen_point_five rounded to the nearest whole pixel.
                setBorderedBackground(
                    this,
                    cardBgColor,
                    storkeWidth,
                    strokeColor,
                    Math.round(context.resources.getDimension(R.dimen.dimen_point_five)),
                )
            } else {
                // Without bgColor every layer is cleared: the padding, the card color and the view
                // background.
                setContentPadding(0, 0, 0, 0)
                setCardBackgroundColor(null)
                background = null
            }
        }
    }
}
