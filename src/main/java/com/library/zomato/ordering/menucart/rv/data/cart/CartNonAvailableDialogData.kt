/*
 * Extends the cart dialog data with a resource id, a code and the unavailable items, always
 * passing false as the base class's last argument.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.NonAvailableOrderItem

class CartNonAvailableDialogData(
    val resId: Int,
    title: String,
    message: String,
    imageUrl: String,
    positiveButtonText: String,
    negativeButtonText: String,
    val code: Int,
    itemsNotAvailable: List<NonAvailableOrderItem.Container>?
) : CartDialogData(title, message, imageUrl, positiveButtonText, negativeButtonText, false) {
    /**
     * The constructor parameter isn't a val, so it is kept here.
     */
    val itemsNotAvailable: List<NonAvailableOrderItem.Container>? = itemsNotAvailable
}
