/*
 * Predicate that is true when the ticker item, its image or the image URL is null.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Item

object TickerItemHasNoImage : (TickerSnippetType2Item?) -> Boolean {
    override fun invoke(data: TickerSnippetType2Item?): Boolean = data?.image?.url == null
}
