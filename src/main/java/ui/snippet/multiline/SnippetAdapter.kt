/*
 * Registers MultilineTextSnippetDataType1 with the binding base class and builds a view holder for
 * each row. Each holder wraps a new MultilineSnippetType1View that gets this adapter's
 * interaction, so every row sends its clicks to the same listener.
 */
package ui.snippet.multiline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class SnippetAdapter(
    private val interaction: MultilineSnippetType1View.Interaction? = null,
    loadMorePreloadOffset: Int = 1
) : BaseItemViewType<MultilineTextSnippetDataType1>(
    MultilineTextSnippetDataType1::class.java,
    loadMorePreloadOffset
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = MultilineSnippetType1View(parent.context, null, 0, interaction = interaction)
        // Each row fills the parent's width, and its height follows whatever content is bound to
        // it.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
