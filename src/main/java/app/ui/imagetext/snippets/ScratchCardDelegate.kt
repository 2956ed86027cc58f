/*
 * Supplies the list delegate for ScratchCardSnippetDataType1 items. It builds each row as a
 * ScratchCardView with the interaction given to this delegate.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import ui.snippet.scratchcard.ScratchCardInteraction
import ui.snippet.scratchcard.ScratchCardView

class ScratchCardDelegate(
    private val interaction: ScratchCardInteraction,
    shouldAddScaleAnim: Int = 1,
) : BaseItemViewType<ScratchCardSnippetDataType1>(ScratchCardSnippetDataType1::class.java,
    shouldAddScaleAnim,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippetView = ScratchCardView(parent.context, interaction = interaction)
        return BaseViewHolder(snippetView, snippetView)
    }
}
