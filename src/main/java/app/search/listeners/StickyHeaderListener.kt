/*
 * Refreshes the fragment's sticky header whenever the header's data changes.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.sticky.StickyHeadContainer

class StickyHeaderListener(private val searchFragment: SearchV14Fragment) : StickyHeadContainer.DataCallback {
    override fun onDataChange(position: Int) {
        // The position is unused, so a change at any position refreshes the header the same way.
        searchFragment.updateStickyHeader(false)
    }

    /**
     * Focus visibility changes are ignored.
     */
    override fun onHeaderVisibilityChange(hasChildWithFocus: Boolean) {
    }
}
