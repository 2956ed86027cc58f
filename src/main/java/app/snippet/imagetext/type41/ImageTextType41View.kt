package app.snippet.imagetext.type41

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41

/**
 * Image, title and subtitle; the title keeps at least the data's titleMinLines so cards in a row
 * line up. A tap reports the bound data to [interaction].
 */
class ImageTextType41View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType41Interaction? = null
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType41?> {

    private var currentData: ImageTextSnippetDataType41? = null

    init {
        setOnClickListener { interaction?.onImageTextType41Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType41?) {
        currentData = data
        data ?: return
        bindContent(data.imageData, data.titleData, data.subtitleData)
        titleView.minLines = if (data.titleMinLines > 0) data.titleMinLines else 0
        bindBackground(data.bgColor)
    }
}
