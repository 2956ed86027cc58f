package feature.ordering.lib.core.search

import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * A page that opens its own search when the search bar above it is tapped: it gets the location
 * header's title and subtitle, the bar itself, its hint and any text already spoken or typed.
 */
interface SearchOpener {
    fun openSearch(title: String?, subtitle: String?, searchBar: VSearchBar?, hint: String?, textHint: String?)
}
