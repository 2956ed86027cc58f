package app.alert.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.imagetext16.ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Rows of ZV2ImageTextSnippetDataType16 cards; taps go to [interaction]. [spanCount] is the number
 * of cards a row holds (passed on to the base type).
 */
class ImageTextType16Renderer(
    private val interaction: ImageTextSnippetType16View.InteractionListener?,
    spanCount: Int = 1
) : BaseItemViewType<ZV2ImageTextSnippetDataType16>(ZV2ImageTextSnippetDataType16::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet = ImageTextSnippetType16View(parent.context, interaction = interaction)
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(snippet, snippet)
    }
}
