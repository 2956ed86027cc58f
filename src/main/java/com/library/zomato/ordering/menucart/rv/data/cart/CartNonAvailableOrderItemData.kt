/*
 * Pairs one unavailable order item with a mutable flag for whether a discount applies.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.NonAvailableOrderItem

class CartNonAvailableOrderItemData(
        var cartNonAvailableOrderItem: NonAvailableOrderItem,
        var discountApplicable: Boolean)
