package com.library.zomato.ordering.menucart.viewmodels

/**
 * One offer-unlock popup waiting to be shown on the menu: the offer it belongs to, the alert id
 * that identifies it, its priority (smaller first) and how the offer was unlocked.
 * [isAlertShown] is set once the popup has been built for display.
 */
data class OfferUnlockPopupData(
    val offerId: String?,
    val popupId: String?,
    val priority: Int,
    val unlockType: String?
) {
    var isAlertShown: Boolean = false
}
