package com.library.zomato.ordering.itemdetail.tracking

import common.base.helpers.utils.trackEvent

/**
 * Tracks the opening of a dish's detail page from the menu.
 */
object ItemDetailTracker {

    @JvmStatic
    fun trackDetailPage(itemId: String?, resId: String?, showsCustomisation: Boolean, selectedItemIds: String?) {
        trackEvent("O2MenuItemDetailPageOpened", itemId, resId, showsCustomisation.toString(), selectedItemIds)
    }
}
