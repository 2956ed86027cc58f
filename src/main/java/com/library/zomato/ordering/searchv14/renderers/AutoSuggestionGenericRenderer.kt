/*
 * Binds a generic suggestion card to the shared suggestion-card holder. Its name goes through
 * AutoSuggestCardViewHolder.highlight with the typed query, then sits above the subtext.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import app.search.listeners.AutoSuggestListener
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A generic suggestion: its name (the typed query in bold unless the card says otherwise) over its
 * subtext; a tap runs its click action.
 */
class AutoSuggestionGenericRenderer(private val listener: AutoSuggestListener? = null) :
    RvRenderer<AutoSuggestionGenericRenderer.Data, AutoSuggestCardViewHolder>(Data::class.java) {

    /**
     * additionalInfo carries the query the suggestions were fetched for. When it is left null,
     * highlight receives no query.
     */
    data class Data(val card: AutoSuggestData.GenericCard, val additionalInfo: ASAditionalInfo? = null) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: Data, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        val card = item.card
        // Only an explicit true skips the query. A null ignoreHighlight counts as false, so with
        // query "piz" the name is highlighted with "piz".
        val query = if (card.ignoreHighlight == true) null else item.additionalInfo?.query
        holder.bind(AutoSuggestCardViewHolder.highlight(card.name?.text, query), card.subText?.text)
        holder.setClick(listener, card.clickAction, card.recentSearchData, card.secondaryClickActions)
    }
}
