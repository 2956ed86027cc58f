/*
 * Extends the shared image-title-subtitle layout with a second subtitle row under the first.
 * setData binds the image, texts and background. A tap anywhere on the view reports the data last
 * bound.
 */
package app.ui.snippets.imagetext.type7

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7

/** Image, title and two subtitles; a tap reports the bound data to [interactionListener]. */
class ImageTextType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interactionListener: ImageTextType7Interaction? = null
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType7?> {

    private var currentData: ImageTextSnippetDataType7? = null
    private val subtitle2View = ZTextView(context)

    init {
        textContainer.addView(subtitle2View)
        setOnClickListener { interactionListener?.onImageTextType7Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType7?) {
        // This is stored before the null check, so a click after setData(null) reports null while
        // the old content stays shown.
        currentData = data
        data ?: return
        bindContent(data.imageData, data.titleData, data.subtitleData)
        // The second subtitle is styled as text type 22, the same type as the shared layout's
        // default subtitle.
        subtitle2View.setTextData(ZTextData.create(22, data.subtitle2Data))
        bindBackground(data.bgColor)
    }
}
