/*
 * A one-shot scroll completion callback that turns sticky headers back on once the scroll helper
 * reports that a scroll has finished.
 */
package app.search.listeners

import com.zomato.ui.atomiclib.utils.RecyclerViewScrollHelper
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * Reset listener for ScrollPlayerHelper in SearchV14Fragment
 */
class SearchResetListener(private val searchFragment: SearchV14Fragment) : RecyclerViewScrollHelper.ScrollCompleteListener {
    override fun onScrollComplete() {
        searchFragment.itemDecorationHelper?.setStickyEnabled(true)
        // Clearing itself makes this run once, so a later scroll needs a new listener.
        searchFragment.scrollPlayerHelper?.scrollCompleteListener = null
    }
}
