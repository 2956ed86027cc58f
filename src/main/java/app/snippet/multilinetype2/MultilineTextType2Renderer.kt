/*
 * Binds MultilineTextSnippetDataType2 items to list rows. The base type is keyed on that data
 * class and a view type number. Each holder wraps a new MultilineTextType2View that shares the
 * renderer's one interaction.
 */
package app.snippet.multilinetype2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2

class MultilineTextType2Renderer(
    private val interaction: MultilineTextType2View.Interaction,
    viewType: Int = 1
) : BaseItemViewType<MultilineTextSnippetDataType2>(
    MultilineTextSnippetDataType2::class.java,
    viewType
) {
    /**
     * The card fills the parent's width, and its height wraps its content. The same view is passed
     * as both BaseViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val multilineTextType2View = MultilineTextType2View(parent.context, interaction = interaction)
        multilineTextType2View.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(multilineTextType2View, multilineTextType2View)
    }
}
