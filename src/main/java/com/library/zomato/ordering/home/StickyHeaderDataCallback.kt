package com.library.zomato.ordering.home

import com.zomato.ui.android.sticky.StickyHeadContainer

/**
 * The home list's sticky header container callback: whenever another row becomes the pinned one,
 * the pinned pill/type-59 header is redrawn from the list (without waiting for layout).
 */
class StickyHeaderDataCallback(private val fragment: HomeListFragment) : StickyHeadContainer.DataCallback {
    override fun onDataChange(position: Int) {
        fragment.refreshStickyHeader(false)
    }

    override fun onHeaderVisibilityChange(hasChildWithFocus: Boolean) {
    }
}
