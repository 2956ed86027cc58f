/*
 * Binds an ImageTextSnippetDataType14 to a card view built from its own layout. It fills the
 * title, subtitle, rating, tag, main and left images, two horizontal subtitle rows, vertical
 * subtitles, separator and bottom image. setData is the single entry point: it stores the data in
 * currentData, which the click listener later hands to the Interaction, then calls the private
 * helpers and sets each child view in turn. Because one view can be bound many times, each branch
 * that changes padding, background, color filter or alpha has a matching branch that resets it.
 * The container's left margin is applied after the bind by a posted LeftMarginRunnable reading a
 * shared IntRef.
 */
package app.ui.snippets.imagetext14

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.alert.ui.plan.ProPlanViewHolder
import app.auth.social.ListUtils
import app.auth.social.buildSubtitlesText
import app.ui.snippets.SnippetConstants
import base.kit.atomic.core.init.AtomicUiKit
import app.ui.rv.DataSettable
import f.b.a.a.a.a.c.HorizontalSubtitlesData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.setAlphaExcluding
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import kotlin.jvm.internal.Ref

class ImageTextType14Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType14?>, ProPlanViewHolder {

    /**
     * Last value passed to setData, kept even when null; the click listener reads it to report
     * which item was tapped.
     */
    var currentData: ImageTextSnippetDataType14? = null
    /**
     * Used only as the default aspect ratio for the left image in setData.
     */
    private val cornerRadius = 2.5f
    /**
     * One builder reused for every bind of the vertical subtitle text; setData clears it before
     * filling it again.
     */
    private val verticalSubtitleBuilder = SpannableStringBuilder()

    init {
        // Inflates into this view as parent, so the child ids looked up later resolve under this
        // snippet.
        inflate(context, R.layout.layout_image_text_snippet_type_14, this)
        // Press feedback comes from the scale animator, driven by view state.
        val stateAnimator = AnimatorInflater.loadStateListAnimator(ctx, R.animator.scale_animator)
        stateListAnimator = stateAnimator
        (findViewById<ViewGroup>(R.id.root_container))?.setOnClickListener(InteractionClickListener(this))
    }



    /**
     * Splits the horizontal subtitles over two text views. Without multi-line mode all go to the
     * first view; if the first subtitle is multi-line or there are fewer than three, all go to the
     * second; otherwise the first two go to the first view and the rest to the second. Example:
     * five subtitles in multi-line mode put items 0 and 1 on the first row and 2 to 4 on the
     * second.
     */
    private fun setHorizontalSubtitlesData(item: ImageTextSnippetDataType14) {
        // Data that does not implement HorizontalSubtitlesData is treated like an empty list,
        // hiding both rows.
        val subtitles = (item as? HorizontalSubtitlesData)?.horizontalSubtitles
        if (subtitles.isNullOrEmpty()) {
            findViewById<ZTextView>(R.id.horizontalSubtitles)?.visibility = View.GONE
            findViewById<ZTextView>(R.id.horizontalSubtitles1)?.visibility = View.GONE
        } else {
            val isHorizontalSubtitlesInMultiLine = item.isHorizontalSubtitlesInMultiLine
            val isFirstHorizontalSubtitlesMultiLine = item.isFirstHorizontalSubtitleMultiline
            val sectionOne = when {
                isHorizontalSubtitlesInMultiLine.not() -> subtitles
                isFirstHorizontalSubtitlesMultiLine || subtitles.size < 3 -> null
                else -> subtitles.subList(0, 2)
            }
            val sectionTwo = when {
                isHorizontalSubtitlesInMultiLine.not() -> null
                isFirstHorizontalSubtitlesMultiLine || subtitles.size < 3 -> subtitles
                else -> subtitles.subList(2, subtitles.size)
            }

            // Each row is hidden when its section is null or empty, so a reused view shows no
            // stale text.
            if (sectionOne.isNullOrEmpty()) {
                findViewById<ZTextView>(R.id.horizontalSubtitles)?.visibility = View.GONE
            } else {
                findViewById<ZTextView>(R.id.horizontalSubtitles)?.apply {
                    visibility = View.VISIBLE
                    text = buildSubtitlesText(this@ImageTextType14Snippet.context, sectionOne, prefix = "  ")
                }
            }

            if (sectionTwo.isNullOrEmpty()) {
                findViewById<ZTextView>(R.id.horizontalSubtitles1)?.visibility = View.GONE
            } else {
                findViewById<ZTextView>(R.id.horizontalSubtitles1)?.apply {
                    visibility = View.VISIBLE
                    text = buildSubtitlesText(this@ImageTextType14Snippet.context, sectionTwo, prefix = "  ")
                }
            }
        }
    }


    private fun setSubtitleData(item: ImageTextSnippetDataType14) {
        findViewById<ZTextView>(R.id.subtitle).setTextData(
            ZTextData.create(
                type = 22,
                data = item.subtitle
            )
        )
    }


    /**
     * The tag is hidden when there is no data or its text is null or empty. Otherwise alpha is one
     * minus the tag's transparency, defaulting to 0.5 when transparency is absent; transparency
     * 0.2 gives alpha 0.8.
     */
    private fun setTagData(data: ImageTextSnippetDataType14?) {
        if (data == null || data.tag?.tagText?.text.isNullOrEmpty()) {
            findViewById<ZTag>(R.id.topTag)?.visibility = View.GONE
            return
        } else {
            findViewById<ZTag>(R.id.topTag)?.apply {
                visibility = View.VISIBLE
                setZTagDataWithVisibility(
                    tagData = ZTagData.create(
                        tagData = data.tag,
                        textColor = R.color.sushi_black
                    )
                )
                alpha = 1.0f - ( data.tag?.transparency?.toFloat() ?: 0.5f) // Setting tag transparency
            }
        }
    }

    // Parses a hex color with or without a leading '#', falling back to 0
    private fun safeParseColor(colorHex: String): Int {
        return if (colorHex.isNotEmpty()) {
            try {
                Color.parseColor(if (!colorHex.startsWith("#")) "#$colorHex" else colorHex)
            } catch (e: IllegalArgumentException) {
                // Malformed input is logged through the communicator when one is set, instead of
                // throwing out of setData.
                AtomicUiKit.communicator?.logException(e)
                0
            }
        } else {
            0
        }
    }

    /**
     * currentData is stored before the null check, so a null bind changes what a click reports but
     * leaves the views showing the previous content.
     */
    override fun setData(data: ImageTextSnippetDataType14?) {
        currentData = data
        data ?: return

        findViewById<ZTextView>(R.id.title)?.setTextData(
            data = ZTextData.create(
                type = 44,
                data = currentData?.title
            )
        )

        setSubtitleData(data)

        (currentData as? ZResCardBaseData)?.ratingSnippetItemData?.let {
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.setRatingData( it, SnippetConstants.DEFAULT_RATING_SIZE )
        }

        setTagData(data)

        findViewById<ZRoundedImageView>(R.id.image_view)?.setImageData(
            data = currentData?.imageData
        )

        // A background hex selects macro padding and a rounded colored container, and an empty hex
        // parses to 0. Without one, padding drops to femto and the container background is
        // removed, so a reused view loses an earlier color.
        if (currentData?.imageData?.backgroundColorHex != null) {
            findViewById<ZRoundedImageView>(R.id.image_view)?.setPaddingFromResources(
                left = R.dimen.sushi_spacing_macro,
                right = R.dimen.sushi_spacing_macro,
                top = R.dimen.sushi_spacing_macro,
                bottom = R.dimen.sushi_spacing_macro
            )

            findViewById<FrameLayout>(R.id.imageContainer).setRoundedBackgroundView(
                color = safeParseColor(currentData?.imageData?.backgroundColorHex!!),
                radius = context.getPixelOffset(R.dimen.sushi_corner_radius_large)
            )
        } else {
            findViewById<ZRoundedImageView>(R.id.image_view)?.setPaddingFromResources(
                left = R.dimen.sushi_spacing_femto,
                right = R.dimen.sushi_spacing_femto,
                top = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_femto
            )

            findViewById<FrameLayout>(R.id.imageContainer)?.background = null
        }

        findViewById<ZRoundedImageView>(R.id.left_image)?.setImageData(
            data = currentData?.leftImageData
        )

        setHorizontalSubtitlesData(item = data)

        // Clearing first means only this item's vertical subtitles end up in the shared builder.
        verticalSubtitleBuilder.clear()
        val verticalSubtitles = (currentData as? VerticalSubtitlesData)?.verticalSubtitles
        findViewById<ZTextView>(R.id.vertical_subtitle)?.let{
            if (!verticalSubtitles.isNullOrEmpty()){
                it.visibility = View.VISIBLE
                ListUtils.appendVerticalSubtitles(verticalSubtitleBuilder, it.context, verticalSubtitles)
                it.text = verticalSubtitleBuilder

            } else {
                it.visibility = View.GONE
            }
        }

        // Sizes the left image from its data, falling back to the cornerRadius value as aspect
        // ratio and dimen_17 as height.
        findViewById<ZRoundedImageView>(R.id.left_image).setAspectRatioImage(
            data = currentData?.leftImageData,
            defaultAspectRatio = cornerRadius,
            defaultHeightResourceId = R.dimen.dimen_17
        )

        findViewById<ZRoundedImageView>(R.id.left_image).setMarginsFromResources(
            bottom = R.dimen.sushi_spacing_macro
        )

        // A negative leading offset is applied to the image container instead of the image
        val leftMargin = Ref.IntRef().apply { element = 0 }
        // Example: an offset that converts to -12 px gives the image a left margin of 0 and the
        // container 12; one that converts to 12 px gives the image 12 and the container 0. With no
        // offset both are 0.
        val xOffset = currentData?.leftImageData?.imageLeadingOffset?.let {
            val offset = it.dpToPxInt()
            if (offset < 0) {
                leftMargin.element = offset * -1
                0
            } else {
                offset
            }
        } ?: 0

        findViewById<ZRoundedImageView>(R.id.left_image).setMargins(
            left = xOffset
        )

        findViewById<ZRoundedImageView>(R.id.left_image).setImageData(
            data = currentData?.leftImageData
        )

        // Posted to the container's queue, so the margin is written after this bind returns; the
        // container's margin is reset to the IntRef value on every bind, including 0.
        findViewById<FrameLayout>(R.id.imageContainer).post(
            LeftMarginRunnable(this, leftMargin)
        )

        findViewById<ZSeparator>(R.id.bottomSeperator).setSeparatorConfig(
            separatorConfig = data.bottomSeparator
        )

        // The title gets no left margin when the main image has no URL, and macro spacing
        // otherwise.
        if (currentData?.imageData?.url.isNullOrEmpty()) {
            findViewById<ZTextView>(R.id.title).setMarginsFromResources(
                left = R.dimen.dimen_0
            )
        } else {
            findViewById<ZTextView>(R.id.title).setMarginsFromResources(
                left = R.dimen.sushi_spacing_macro
            )
        }

        // Inactive items get a fully desaturated main image and 0.7 alpha on the root container,
        // with vertical subtitle, horizontal subtitles and left image passed as the extra views.
        if (currentData?.isInActive == true) {
            findViewById<ZRoundedImageView>(R.id.image_view)?.let {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                it.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            findViewById<ConstraintLayout>(R.id.root_container).setAlphaExcluding(
                alpha = 0.7f,
                viewToExclude = null,
                findViewById(R.id.vertical_subtitle),
                findViewById(R.id.horizontalSubtitles),
                findViewById(R.id.left_image)
            )

        } else {
            // Saturation 1 restores normal color, and alpha 1 undoes dimming left from an earlier
            // inactive bind of this view.
            findViewById<ZRoundedImageView>(R.id.image_view)?.let {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(1f)
                it.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            findViewById<ConstraintLayout>(R.id.root_container).setAlphaExcluding(
                alpha = 1f,
                viewToExclude = null,
                findViewById(R.id.vertical_subtitle),
                findViewById(R.id.horizontalSubtitles),
                findViewById(R.id.left_image)
            )
        }

        findViewById<ZRoundedImageView>(R.id.bottom_image).setImageData(
            data = data.bottomImageData
        )
    }

    /**
     * Callback for taps on the root container; its data is currentData and may be null.
     */
    interface Interaction {
        fun onType14ItemClicked(data: Any?)
    }
}
