/*
 * Binds a restaurant suggestion card to the shared suggestion-card holder, reading the name,
 * subtext and click details from the card's resCardData.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import app.search.listeners.AutoSuggestListener
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A restaurant suggestion: name over its subtext; a tap runs its click action. */
class AutoSuggestResRenderer(private val listener: AutoSuggestListener? = null) :
    RvRenderer<AutoSuggestResRenderer.Data, AutoSuggestCardViewHolder>(Data::class.java) {

    data class Data(val card: AutoSuggestData.ResCard) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: Data, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        // resCardData may be null. Every field below is then read as null, so the row binds empty
        // text and no click details instead of failing.
        val res = item.card.resCardData
        holder.bind(res?.name?.text, res?.subtext?.text)
        holder.setClick(listener, res?.clickAction, res?.recentSearchData, res?.secondaryClickActions)
    }
}
