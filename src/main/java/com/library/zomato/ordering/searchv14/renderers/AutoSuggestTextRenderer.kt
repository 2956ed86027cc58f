/*
 * Binds a text card's title and subtitle to the shared suggestion-card holder without any click
 * handling.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import app.search.listeners.AutoSuggestListener
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A plain text row (title over subtitle), not clickable. */
class AutoSuggestTextRenderer(private val listener: AutoSuggestListener? = null) :
    RvRenderer<AutoSuggestTextRenderer.Data, AutoSuggestCardViewHolder>(Data::class.java) {

    data class Data(val card: AutoSuggestData.TextCard) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: Data, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        holder.bind(item.card.title?.text, item.card.subTitle?.text)
        // Nulls go in for the listener and every click field, so the holder gets no action,
        // recent-search data or secondary actions for this row.
        holder.setClick(null, null, null, null)
    }
}
