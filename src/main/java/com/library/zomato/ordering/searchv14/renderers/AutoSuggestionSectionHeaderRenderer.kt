/*
 * Binds a section header card's header and section title to the shared suggestion-card holder as a
 * non-clickable row.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import app.search.listeners.AutoSuggestListener
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** The header of a suggestion section: its title over the section title, not clickable. */
class AutoSuggestionSectionHeaderRenderer(private val listener: AutoSuggestListener? = null) :
    RvRenderer<AutoSuggestionSectionHeaderRenderer.Data, AutoSuggestCardViewHolder>(Data::class.java) {

    data class Data(val card: AutoSuggestData.SectionHeaderCard) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: Data, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        // header and headerSectionTitle are read without null checks, so every card must carry
        // both objects.
        holder.bind(item.card.header.text, item.card.headerSectionTitle.text)
        // Every click argument is null, so the header row gets no action.
        holder.setClick(null, null, null, null)
    }
}
