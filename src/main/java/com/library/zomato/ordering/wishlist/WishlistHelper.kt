package com.library.zomato.ordering.wishlist

import common.base.helpers.utils.trackEvent

/**
 * Keeps which restaurants the user has put on the wishlist (the menu's bookmark toggle), so other
 * screens opened later show the same state, and tracks each change.
 */
object WishlistHelper {

    private val wishlistedResIds = HashSet<Int>()

    @JvmStatic
    fun updateWishlist(enabled: Boolean, resId: Int, source: String?, searchId: String?) {
        if (enabled) wishlistedResIds.add(resId) else wishlistedResIds.remove(resId)
        trackEvent("O2MenuWishlistToggled", resId.toString(), enabled.toString(), source, searchId)
    }

    @JvmStatic
    fun isWishlisted(resId: Int): Boolean = resId in wishlistedResIds
}
