/*
 * Renders one tag of an image card's bottom strip, either as a remote image or as an icon with a
 * title and subtitle, on a gradient background with an optionally rounded outline. The companion's
 * addItems clears a LinearLayout and adds one of these views per item, set horizontally or
 * vertically with shared spacing. Each new view gets maximumViewWidth and shouldTrimText before
 * setData, because setData reads them while binding text. In the text branch, setData delegates to
 * setupTextLayoutInfo, which passes both texts through trimTextToWidth.
 */
package ui.imagetag.bottomcontainer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.loadUrl
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.atomiclib.utils.extendOutlineLeft
import com.zomato.ui.atomiclib.utils.extendOutlineRight
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.splitTextIntoLines
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainerItem
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.Orientation

class ImageTagBottomContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), DataSettable<ImageTagBottomContainerItem?> {
    /**
     * Corner radius handed to loadUrl when the image branch is used.
     */
    private val imageCornerRadius = 2.5f

    private val ellipsis = "..."

    /**
     * Pixel radius computed in setData and reused by the outline choice below it.
     */
    private var cornerRadius = 0f
    /**
     * Gate for trimTextToWidth; while false, texts are bound untouched.
     */
    var shouldTrimText: Boolean = false
    /**
     * Width budget for trimming; null also disables trimming.
     */
    var maximumViewWidth: Float? = 0f

    /**
     * Text branch: hides the image, shows the text layout and binds icon, title and subtitle from
     * the item.
     */
    private fun setupTextLayoutInfo(item: ImageTagBottomContainerItem?) {
        val imageView = findViewById<ZRoundedImageView>(R.id.bottom_container_image)
        imageView.visibility = View.GONE

        val layout = findViewById<ConstraintLayout>(R.id.bottom_container_text_layout)
        layout.visibility = View.VISIBLE

        val iconView = findViewById<ZIconFontTextView>(R.id.bottom_container_icon)
        iconView.setIconData(
            ZIconData.create(
                iconData = item?.iconData,
                defaultColorResId = R.color.sushi_white
            )
        )
        // An icon size from data is truncated to an integer and applied in scaled units, so 14.7
        // becomes 14; without a size, the dimension is applied as raw pixels.
        item?.iconData?.size?.toInt()?.run {
            iconView.textSize = toFloat()
        } ?: iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_75))

        // Title and subtitle both go through trimTextToWidth with the same icon and width, so each
        // is cut by the same rule.
        findViewById<ZTextView>(R.id.bottom_container_title).bindTextData(ZTextData.create(
                42,
                data = trimTextToWidth(item?.iconData, item?.titleData, maximumViewWidth),
                color = R.color.sushi_white
            )
        )
        findViewById<ZTextView>(R.id.bottom_container_subtitle).bindTextData(ZTextData.create(
                22,
                data = trimTextToWidth(item?.iconData, item?.subtitleData, maximumViewWidth),
                color = R.color.sushi_white
            )
        )

        // The title's start margin switches with the icon code, so the gap differs when there is
        // no icon glyph.
        if (item?.iconData?.code.isNullOrEmpty())
            findViewById<ZTextView>(R.id.bottom_container_title).setMarginsFromResources(left = R.dimen.sushi_spacing_femto)
        else
            findViewById<ZTextView>(R.id.bottom_container_title).setMarginsFromResources(left = R.dimen.sushi_spacing_between)
    }

    // Cuts the text to its first line plus an ellipsis when it would wrap within the available width.
    fun trimTextToWidth(iconData: IconData?, titleData: TextData?, maxWidth: Float?): TextData? {
        // All three conditions must hold; otherwise the same TextData comes back unchanged.
        if (titleData?.text != null && maxWidth != null && shouldTrimText) {
            // Space reserved for the icon slot is subtracted first, with one dimension when there
            // is no icon code and another when there is; if maxWidth is 300 and the reserve
            // resolves to 60px, 240 is left for text.
            var availableWidth = if (iconData?.code.isNullOrEmpty()) {
                maxWidth - context.resources.getDimensionPixelSize(R.dimen.size_20)
            } else {
                maxWidth - context.resources.getDimensionPixelSize(R.dimen.size24)
            }

            // Line breaks are measured with this font and text size for title and subtitle alike.
            val typeface = ResourcesCompat.getFont(context, R.font.okra_bold)
            val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            textPaint.apply {
                this.typeface = typeface
                textSize = context.resources.getDimension(R.dimen.sushi_textsize_200)
            }

            val lineText = splitTextIntoLines(
                titleData.text ?: "", availableWidth, textPaint
            )
            // With two or more lines, only the first is kept; a three-line result becomes line one
            // followed by the ellipsis.
            if (lineText.size > 1) {
                val firstLine = lineText[0]
                val trimmedFirstLine = "$firstLine$ellipsis"
                // Writes into the caller's TextData, so the item keeps the trimmed text after this
                // call.
                titleData.text = trimmedFirstLine
            }
        }
        return titleData
    }

    /**
     * The image branch is taken whenever the image URL is non-empty; any icon and text data is
     * then ignored.
     */
    override fun setData(data: ImageTagBottomContainerItem?) {
        if (data?.imageData?.url.isNullOrEmpty())
            setupTextLayoutInfo(data)
        else {
            findViewById<ConstraintLayout>(R.id.bottom_container_text_layout).visibility = View.GONE
            findViewById<ZRoundedImageView>(R.id.bottom_container_image).loadUrl(
                data?.imageData,
                imageCornerRadius,
                R.dimen.dimen_16
            )
            findViewById<ZRoundedImageView>(R.id.bottom_container_image).setImageData(
                data = data?.imageData
            )
        }

        // A corner radius from data is in dp and is converted to pixels; without one a spacing
        // dimension is used.
        cornerRadius = (data?.cornerRadius?.dpToPxInt() ?: context.getPixelOffset(R.dimen.sushi_spacing_mini)).toFloat()

        background = if (data?.gradientColorData?.colors.isNullOrEmpty()) {
            null
        } else {
            // The item's gradient data is changed in place to zero corners before the drawable is
            // built.
            data?.gradientColorData?.cornerRadius = 0f
            data?.gradientColorData?.getLinearGradientColorDrawable(
                context,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        }

        // The image case is checked first, so clip flags have no effect when an image URL is
        // present; with no flags set, the radius passed is zero.
        if (!data?.imageData?.url.isNullOrEmpty()) {
            extendOutlineRight(0f)
        } else if (data?.shouldClipStart == true && data?.shouldClipEnd == true) {
            setInsetOutline(cornerRadius, 0)
        } else if (data?.shouldClipStart == true) {
            extendOutlineLeft(cornerRadius)
        } else if (data?.shouldClipEnd == true) {
            extendOutlineRight(cornerRadius)
        } else {
            setInsetOutline(0f, 0)
        }
    }

    /**
     * Inflation happens at construction, so the children looked up in setData already exist.
     */
    init {
        inflate(context, R.layout.image_tag_bottom_container_view, this)
    }

    companion object {
        fun addItems(
            layout: LinearLayout?,
            horizontalTags: ImageTagBottomContainer?,
            trimText: Boolean = false,
            maximumViewWidth: Int? = ViewGroup.LayoutParams.WRAP_CONTENT,
            betweenSpacing: Int? = null,
            marginTop: Int? = null
        ) {
            // A null layout is left untouched; otherwise old children are always removed first.
            if (layout == null) return
            layout.removeAllViews()

            // No items hides the container instead of leaving it empty.
            if (horizontalTags?.items.isNullOrEmpty()) {
                layout.visibility = View.GONE
                return
            }

            layout.visibility = View.VISIBLE
            // One LayoutParams object is shared by every added tag, so each tag, the first
            // included, gets the same margin.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Orientation is matched by enum name; anything other than HORIZONTAL, including null,
            // takes the vertical branch.
            if (Orientation.HORIZONTAL.name == horizontalTags?.orientation?.name) {
                layout.gravity = Gravity.CENTER_VERTICAL
                // Horizontal tags are separated by a start margin, from betweenSpacing or else a
                // spacing dimension.
                betweenSpacing?.run {
                    params.marginStart = this
                } ?: layout.context.getPixelOffset(R.dimen.sushi_spacing_micro).run {
                    params.marginStart = this
                }
                layout.orientation = HORIZONTAL
            } else {
                // Vertical tags are separated by a top margin, from marginTop or else a spacing
                // dimension.
                marginTop?.run {
                    params.topMargin = this
                } ?: layout.context.getPixelOffset(R.dimen.sushi_spacing_macro).run {
                    params.topMargin = this
                }
                layout.orientation = VERTICAL
            }

            horizontalTags?.items?.forEach {
                val newTag = ImageTagBottomContainerView(layout.context)
                // Width and trim flag are set before setData, because setData reads both during
                // text binding.
                newTag.maximumViewWidth = maximumViewWidth?.toFloat()
                newTag.shouldTrimText = trimText
                newTag.setData(it)
                newTag.layoutParams = params
                layout.addView(newTag)
            }
        }
    }
}
