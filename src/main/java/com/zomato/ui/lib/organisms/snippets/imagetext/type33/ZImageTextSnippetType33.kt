/*
 * Binds an ImageTextSnippetDataType33 into a CardView whose layout is inflated once in init.
 * setData fills the main image, a left image or a Lottie animation, the tag, the title, two
 * subtitles, and a right icon or cross. It also sets the card background, elevation and corner
 * radius. Most optional parts get an explicit shown or hidden state on each call, so a view bound
 * again with new data does not keep the old state. A null data argument leaves everything as it
 * was.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextDataWithLines
import com.zomato.ui.lib.R

import base.kit.atomic.core.helpers.IconFontSpanBuilder as SpannableIconBuilder
import app.ui.rv.DataSettable
import app.ui.helpers.utils.setRoundedImageData

import kotlinx.android.synthetic.main.layout_image_text_snippet_type_33.view.*

class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr),
    DataSettable<ImageTextSnippetDataType33?> {

    // Turning clipping off on the card lets children draw beyond its bounds. The image alone keeps
    // clipping to its outline.
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_33, this)
        elevation = context.getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        image.clipToOutline = true
    }

    // Only non-null data is applied. A null argument returns without touching any view.
    override fun setData(data: ImageTextSnippetDataType33?) {
        data?.run {
            imageData?.let {
                image?.setImageData(it)
            }
            // The Lottie view is used only when the animation URL is non-empty. In that case the
            // static left image is hidden. Otherwise the animation is hidden and the left image is
            // styled as rounded instead.
            leftImageData?.animationData
                ?.takeIf { !it.url.isNullOrEmpty() }
                ?.let {
                    leftImage?.visibility = GONE
                    lottieImageAnimaation?.visibility = VISIBLE
                    lottieImageAnimaation?.setAnimationFromUrl(it.url)
                    lottieImageAnimaation?.playAnimation()
                } ?: run {
                lottieImageAnimaation?.visibility = GONE
                leftImage.let {
                    val imageRadius = context.getPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
                    val cornerRadius = context.getPixelOffset(R.dimen.sushi_corner_radius).toFloat()
                    // Half the layout height gives a full circle. For example, a height of 48px
                    // gives a radius of 24f.
                    val circleRadius = it.layoutParams.height / 2f
                    leftImageData.setRoundedImageData(
                        it,
                        imageRadius,
                        cornerRadius,
                        circleRadius,
                        context.getPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
                leftImage?.setImageDataOrHide(leftImageData, 1f)
            }

            // Falls back to white when bgColor is absent or cannot be resolved. The corner radius
            // is the page-side spacing, which is also the default card radius further down.
            val cardBgColor = context.getColorFromData(bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            setRoundedBackgroundView(cardBgColor, context.getPixelOffset(R.dimen.sushi_spacing_page_side))

            title_tag.setZTagDataWithVisibility(ZTagData.create(tag))
            // The tag background defaults to purple when the tag has no resolvable color.
            val tagBgColor = context.getColorFromData(tag?.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_purple_900)
            title_tag.setRoundedBackground(tagBgColor, context.getPixelOffset(R.dimen.dimen_0))

            title.setMarkdownOrTextData(ZTextData.create(23, titleData, maxLines = 3))

            subtitleData?.let { data ->
                subtitle.visibility = View.VISIBLE
                val text = data.text
                val color = context.getColorFromData(data.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
                val suffixIconCode = data.suffixIcon?.code
                val prefixIconCode = data.prefixIcon?.code

                // Each "$" is a placeholder for the matching entry of iconCodes
                val builder = StringBuilder()
                // The placeholders are filled in order, so iconCodes must be added in
                // left-to-right order. A prefix code P with text "Open" gives "$  Open" with [P].
                // Adding a suffix code S gives "$  Open  $" with [P, S].
                val iconCodes = ArrayList<String>()
                if (!prefixIconCode.isNullOrEmpty()) {
                    builder.append("\$").append(" ").append(" ")
                    iconCodes.add(prefixIconCode)
                }
                builder.append(text)
                if (!suffixIconCode.isNullOrEmpty()) {
                    builder.append(" ").append(" ").append("\$")
                    iconCodes.add(suffixIconCode)
                }
                // Icons are drawn at the textsize_300 size and in the subtitle color. When neither
                // icon is present, the text passes through with an empty array.
                subtitle.text = SpannableIconBuilder.buildText(
                    subtitle.context,
                    builder,
                    iconCodes.toTypedArray(),
                    null,
                    null,
                    false,
                    subtitle.context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                    color
                )

                // With no font, the text view type defaults to 12. Max lines defaults to 3.
                subtitle.setTextViewType(data.font?.getTextViewType() ?: 12)
                subtitle.setTextColor(context.getColorFromData(data.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black))
                subtitle.setMaxLines(data.maxLines ?: 3)
            } ?: run {
                // When there is no subtitle data, the subtitle is hidden rather than left with
                // stale text.
                subtitle.visibility = View.GONE
            }
            subtitle2.setTextDataWithLines(
                ZTextData.create(12, subtitle2Data, maxLines = 3)
            )
            // The subtitle2Data max lines are applied again after setTextDataWithLines, with a
            // default of 3 when the data is null.
            subtitle2.setMaxLines(subtitle2Data?.maxLines ?: 3)
            // rightIcon takes precedence. shouldShowCross is consulted only when rightIcon is
            // null. A value of 1 shows the cross glyph, and any other value, including null, hides
            // it.
            if (rightIcon != null) {
                cancel.setIconFontData(rightIcon)
            } else {
                when (shouldShowCross) {
                    1 -> {
                        cancel.text = context.getString(R.string.icon_font_cross_circle_fill)
                        cancel.visibility = View.VISIBLE
                    }
                    else -> {
                        cancel.visibility = View.GONE
                    }
                }
            }
            // Without a data elevation, this resets to the same mini spacing that init uses.
            elevation?.let {
                this@ZImageTextSnippetType33.elevation = it.toFloat()
            } ?: run {
                this@ZImageTextSnippetType33.elevation = context.getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            }
            // Without cardUIData, the card falls back to mini-spacing elevation and page-side
            // radius. These match the defaults used for the background.
            cardUIData?.let {
                cardElevation = it.elevation
                radius = it.radius
            } ?: run {
                cardElevation = context.getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                radius = context.getPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
            }
        }
    }
}
