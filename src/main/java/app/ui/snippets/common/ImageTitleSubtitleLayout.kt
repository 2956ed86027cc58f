/*
 * Lays out in code an image beside a vertical column holding a title over a subtitle. Subclasses
 * add extra rows to textContainer and bind through the protected helpers. bindContent takes either
 * raw server data, which it styles by text type, or data that is already styled. bindBackground
 * then sets or clears the background colour.
 */
package app.ui.snippets.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

/**
 * The plain snippet body several image-text snippets share: an image at the start, then a title
 * over a subtitle. Views without content are hidden, so a rebind never shows the previous item's
 * text or image.
 */
open class ImageTitleSubtitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView = ZRoundedImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val textContainer = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_40)
        // The image is a fixed size_40 square, with base spacing between it and the text column.
        addView(imageView, LayoutParams(imageSize, imageSize).apply {
            marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        })
        textContainer.orientation = VERTICAL
        textContainer.addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textContainer.addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 makes the text column fill the width left after the image, its
        // margin and the padding.
        addView(textContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /** Server image and texts; the title at text type [titleType], the subtitle at [subtitleType]. */
    protected fun bindContent(image: ImageData?, title: TextData?, subtitle: TextData?, titleType: Int = 24, subtitleType: Int = 22) {
        imageView.setImageDataOrHide(image)
        // Each raw text is wrapped with its text type before it is set. With the defaults, the
        // title gets type 24 and the subtitle type 22, the same type the subclasses use for their
        // extra rows.
        titleView.setTextData(ZTextData.create(titleType, title))
        subtitleView.setTextData(ZTextData.create(subtitleType, subtitle))
    }

    /** Already styled image and texts. */
    protected fun bindContent(image: ZImageData?, title: ZTextData?, subtitle: ZTextData?) {
        // A null image or a blank URL hides the image view, so a rebind clears the previous
        // picture; only a non-blank URL is loaded.
        if (image?.url.isNullOrBlank()) {
            imageView.visibility = GONE
        } else {
            imageView.visibility = VISIBLE
            imageView.loadZImageData(image)
        }
        titleView.setTextData(title)
        subtitleView.setTextData(subtitle)
    }

    /** The snippet's background colour, or none. */
    protected fun bindBackground(color: ColorData?) {
        val resolved = context.getColorFromData(color)
        // A null colour removes the background entirely, so a reused view does not keep the
        // previous item's colour.
        if (resolved != null) setBackgroundColor(resolved) else background = null
    }
}
