package com.library.zomato.ordering.searchv14

/** Removes the suggestion row at the emitted position from the page's list. */
class RemoveItemObserverCallback(private val fragment: AutoSuggestionV14Fragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.adapter?.removeItem(position)
    }
}
