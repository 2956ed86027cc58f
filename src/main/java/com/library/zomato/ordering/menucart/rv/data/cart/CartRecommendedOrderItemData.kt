package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

/**
 * A suggested dish shown as a cart line (the first add-on the cart suggests, when it is not in the
 * cart yet). emulatingRailItem marks it as standing in for the suggestion rail.
 */
class CartRecommendedOrderItemData(
    orderItem: OrderItem,
    currency: String?,
    currencySuffix: Boolean,
    isGoldApplied: Boolean,
    goldDiscountText: String?,
    showImage: Boolean,
    showDivider: Boolean,
    bgColor: ColorData?,
    isActiveGoldAccount: Boolean,
    checkoutTags: List<TagData>?,
    isBxgyOffer: Boolean,
    brandText: String?,
    showAddButton: Boolean
) : CartOrderItemData(
    orderItem, currency, currencySuffix, isGoldApplied, goldDiscountText, showImage, showDivider,
    bgColor, isActiveGoldAccount, checkoutTags, isBxgyOffer, brandText, showAddButton = showAddButton
) {
    var emulatingRailItem: Boolean = false

    /** The line shows its total, as a dish in the cart does, once the suggestion is added. */
    var showTotalPrice: Boolean = false
}
