/*
 * Sorts fuzzy matches so that those with more matched items come first; equal counts compare as
 * equal.
 */
package com.library.zomato.ordering.menucart.filter

import app.menu.filter2.MenuSearchResults

class MatchCountComparatorA : Comparator<MenuSearchResults.FuzzyMatch> {
    override fun compare(a: MenuSearchResults.FuzzyMatch, b: MenuSearchResults.FuzzyMatch) =
        b.matchedItems.size compareTo a.matchedItems.size
}
