/*
 * Binds a deeplink suggestion card to the shared suggestion-card holder. The renderer is matched
 * to items by its Data class and builds holders through AutoSuggestCardViewHolder.create. On bind
 * it hands the holder the card's name and its click details.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import app.search.listeners.AutoSuggestListener
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A suggestion that opens a link: its text; a tap opens the link as a recent search. */
class AutoSuggestDeeplinkRenderer(private val listener: AutoSuggestListener? = null) :
    RvRenderer<AutoSuggestDeeplinkRenderer.Data, AutoSuggestCardViewHolder>(Data::class.java) {

    data class Data(val card: AutoSuggestData.DeeplinkCard) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: Data, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        val card = item.card
        // There is no second line, so the subtext is passed as null.
        holder.bind(card.name?.text, null)
        holder.setClick(listener, card.clickAction, card.recentSearchData, card.secondaryClickActions)
    }
}
