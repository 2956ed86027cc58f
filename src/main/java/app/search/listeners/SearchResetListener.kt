package app.search.listeners

import app.ui.player.ScrollPlayerHelper
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * Reset listener for ScrollPlayerHelper in SearchV14Fragment
 */
class SearchResetListener(private val searchFragment: SearchV14Fragment) : ScrollPlayerHelper.ResetListener {
    override fun onReset() {
        // Re-enables item decoration, then clears the helper's listener so later resets no longer
        // call back here.
        searchFragment.itemDecoration?.setEnabled(true)
        searchFragment.scrollPlayerHelper?.listener = null
    }
}
