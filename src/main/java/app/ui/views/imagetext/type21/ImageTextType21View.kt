/*
 * Shows an image-text type-21 snippet. setData stores the data, then fills the inherited image,
 * title and subtitle. The click listener is set once in init and reads the stored data at tap
 * time.
 */
package app.ui.views.imagetext.type21

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21

/** Image, title and subtitle; a tap reports the bound data to [interaction]. */
class ImageTextType21View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType21?> {

    interface Interaction {
        fun onImageTextType21Click(item: ImageTextSnippetDataType21?)
    }

    private var currentData: ImageTextSnippetDataType21? = null

    init {
        setOnClickListener { interaction?.onImageTextType21Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType21?) {
        currentData = data
        // Null data is still stored, so a later tap reports null, while the views keep their
        // previous content.
        data ?: return
        bindContent(data.imageData, data.titleData, data.subtitleData)
    }
}
