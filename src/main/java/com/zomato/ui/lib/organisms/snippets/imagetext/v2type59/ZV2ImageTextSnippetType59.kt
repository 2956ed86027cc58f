/*
 * Lays out a V2ImageTextSnippetDataType59 as a horizontal row: an image on the left, a text column
 * with the title above the subtitle, and a button on the right. The child views and click
 * listeners are built once in init. setData then binds new data into them and stores it in
 * currentData. The listeners read currentData only when a click happens, so each click forwards
 * the actions of the most recently bound data to the FeedbackService. Impressions are reported at
 * most once for each data object, through its isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.helpers.views.setCardStyleData
import app.ui.rv.DataSettable
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackImpression
import app.ui.kit.lib.views.snippets.interaction.imagetext.FeedbackService
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.lib.R

class ZV2ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: FeedbackService? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<V2ImageTextSnippetDataType59?> {

    val imageView = ZRoundedImageView(context)
    val rightButton = ZButton(context)
    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val textContainer = LinearLayout(context)
    /**
     * This size fixes the image height in init and is also passed by resource id to
     * setAspectRatioImage in setData.
     */
    private var imageSize = context.getPixelOffset(R.dimen.size_32)
    /**
     * The click listeners read this field, so it must be set before any click can send the right
     * actions.
     */
    var currentData: V2ImageTextSnippetDataType59? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        textContainer.orientation = VERTICAL
        textContainer.gravity = Gravity.CENTER

        // The image height is fixed at imageSize while its width wraps its content.
        imageView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, imageSize).apply {
                gravity = Gravity.CENTER
            }
        imageView.setCornerRadius(0f)
        imageView.setScaleType(ImageView.ScaleType.CENTER)

        // add views in order

        addView(imageView)

        textContainer.setPaddingFromResources(left = R.dimen.sushi_spacing_base, right = R.dimen.sushi_spacing_base)
        textContainer.addView(title)

        subtitle.setMarginsFromResources(top = R.dimen.sushi_spacing_nano)
        // A width of 0 with weight 1 makes the text column take all the width left after the image
        // and the button.
        textContainer.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        textContainer.addView(subtitle)
        addView(textContainer)

        rightButton.setMarginsFromResources(right = R.dimen.sushi_spacing_base)
        addView(rightButton)

        // If interaction is null, or no data has been bound, the button click does nothing useful:
        // only null values are passed on.
        rightButton.setOnClickListener {
            interaction?.handleButtonClick(currentData?.buttonData?.clickAction, currentData?.buttonData?.clickAction?.snippetIdentifier)
        }

        // A click anywhere else on the row sends the snippet's own clickAction, not the button's
        // action.
        setOnClickListener {
            interaction?.handleClick(currentData?.clickAction, currentData?.clickAction?.snippetIdentifier)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType59?) {
        currentData = data
        // Both image calls get the same 1.06f ratio, so the sizing step and the image-loading step
        // agree on the shape.
        imageView.setAspectRatioImage(data?.imageData, 1.06f, R.dimen.size_32)
        imageView.setImageDataOrHide(data?.imageData, 1.06f)
        // The title and subtitle are built with different text types and colors. A null data
        // object leaves each ZTextData with null text.
        title.setMarkdownOrTextData(
            ZTextData.create(
                type = 33,
                data = data?.titleData,
                color = R.color.sushi_black
            )
        )
        subtitle.setMarkdownOrTextData(
            ZTextData.create(
                type = 22,
                data = data?.subtitleData,
                color = R.color.sushi_grey_700,
            )
        )
        rightButton.setButtonData(data?.buttonData)

        // The data object also implements CardStyleData, so it can be passed to setCardStyleData
        // as is.
        setCardStyleData(data)

        // The flag is stored on the data object, not on the view. Binding the same object again,
        // for example after the view is recycled, does not report a second impression.
        if (currentData != null && !currentData!!.isTracked) {
            JsonHolder.helper?.getTracker()?.let { it.trackImpression(currentData) }
        }
        // The object is marked as tracked even when no helper or tracker was available. In that
        // case its impression is never sent, even on a later bind.
        currentData?.isTracked = true
    }
}
