/*
 * Each holder is created around a new type-59 snippet view built from the parent's context and
 * carrying the renderer's single interaction object; binding hands the row's item to that view.
 */
package ui.kit.snippets.renderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.lib.views.snippets.interaction.imagetext.FeedbackService
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders type-59 image-text rows of the search results in a [ZV2ImageTextSnippetType59]; taps on
 * the row and on its button go to [interaction].
 */
class SearchV14SnippetType59(
    private val interaction: FeedbackService?
) : RvRenderer<V2ImageTextSnippetDataType59, SearchV14SnippetType59.Type59ViewHolder>(V2ImageTextSnippetDataType59::class.java) {

    class Type59ViewHolder(val snippetView: ZV2ImageTextSnippetType59) : RecyclerView.ViewHolder(snippetView)

    /**
     * Every holder shares the same interaction, which is passed on even when null.
     */
    override fun createViewHolder(parent: ViewGroup): Type59ViewHolder =
        Type59ViewHolder(ZV2ImageTextSnippetType59(parent.context, interaction = interaction))

    override fun bindView(item: V2ImageTextSnippetDataType59, holder: Type59ViewHolder?) {
        /**
         * The base bind runs before the view receives the item; a null holder skips the view
         * update.
         */
        super.bindView(item, holder)
        holder?.snippetView?.setData(item)
    }
}
