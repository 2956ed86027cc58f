package app.ui.kit.snippets.base.organisms.imagetext.listener

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.imagetext.snippets.SnippetInteraction
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9

/**
 * Base of the numbered image-text snippets (ZImageTextSnippetTypeN): an image with a column of
 * title, subtitle, second subtitle and a tag, laid out below the image or, when [imageAtStart],
 * beside it. A subclass reads its data type into [bindContent] and reports a tap on the whole
 * snippet through [onSnippetClicked]; null data leaves the previous binding on screen.
 */
abstract class ImageTextSnippetView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextSnippetListener? = null,
    imageAtStart: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<T> {

    protected val imageView: ZRoundedImageView = ZRoundedImageView(context)
    protected val titleView: ZTextView = ZTextView(context)
    protected val subtitleView: ZTextView = ZTextView(context)
    protected val subtitle2View: ZTextView = ZTextView(context)
    protected val tagView: ZTag = ZTag(context)
    protected val textColumn: LinearLayout = LinearLayout(context)

    /** The data last bound; taps report it. */
    protected var currentData: T? = null

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        orientation = if (imageAtStart) HORIZONTAL else VERTICAL
        gravity = if (imageAtStart) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY
        setPadding(padding, padding, padding, padding)

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_48)
        addView(
            imageView,
            if (imageAtStart) LayoutParams(imageSize, imageSize)
            else LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        textColumn.orientation = VERTICAL
        val columnParams = if (imageAtStart) {
            LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding }
        } else {
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = padding / 2 }
        }
        addView(textColumn, columnParams)
        textColumn.addView(titleView)
        textColumn.addView(subtitleView)
        textColumn.addView(subtitle2View)
        textColumn.addView(tagView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        setOnClickListener { currentData?.let { onSnippetClicked(it) } }
    }

    override fun setData(data: T?) {
        if (data == null) return
        currentData = data
        bind(data)
    }

    /** Reads the data's fields into the child views. */
    protected abstract fun bind(data: T)

    /** Reports a tap on the snippet to [listener]. */
    protected abstract fun onSnippetClicked(data: T)

    /**
     * Shows the given parts; each missing text, image or tag hides its view, and a background
     * colour that resolves paints the snippet (otherwise it stays transparent).
     */
    protected fun bindContent(
        image: ImageData?,
        title: TextData?,
        subtitle: TextData? = null,
        subtitle2: TextData? = null,
        tag: TagData? = null,
        bgColor: ColorData? = null
    ) {
        if (image != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageData(image)
        } else {
            imageView.visibility = View.GONE
        }
        titleView.setTextData(title)
        subtitleView.setTextData(subtitle)
        subtitle2View.setTextData(subtitle2)
        if (tag != null) {
            tagView.visibility = View.VISIBLE
            tagView.setTagData(tag)
        } else {
            tagView.visibility = View.GONE
        }
        setBackgroundColor(bgColor?.let { context.getColorFromData(it) } ?: android.graphics.Color.TRANSPARENT)
    }

    /**
     * Taps of the numbered image-text snippets; each receives the tapped snippet's data (null only
     * when a snippet is tapped before any data is bound).
     */
    interface ImageTextSnippetListener : uilib.snippets.imagetext.type12.ImageTextSnippetListener, SnippetInteraction {
        fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
        fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
        fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
        fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
        fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
        fun onImageTextSnippetType11Click(type11: ImageTextSnippetDataType11?)
        fun onImageTextType17Click(type17: ImageTextSnippetDataType17?)
        fun onImageTextType19Click(data: ImageTextSnippetDataType19?)
        fun onImageTextType23Click(type23: ImageTextSnippetDataType23?)
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
        fun onSnippetDismissed(type24: ImageTextSnippetDataType24?)
        fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
        fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
        fun onType38ItemClicked(snippet: ImageTextSnippetDataType38?)
        fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    }
}
