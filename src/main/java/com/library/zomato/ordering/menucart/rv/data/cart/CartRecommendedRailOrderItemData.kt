/*
 * Cart order-item row data with rail-only extras: two optional price strings and a title line
 * count. Every other argument goes unchanged to CartOrderItemData.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

/**
 * titleMinLines is a var, so it can be changed after the item is built. It starts at 1.
 */
class CartRecommendedRailOrderItemData(
    orderItem: OrderItem,
    currency: String,
    isAvailable: Boolean,
    isVeg: Boolean,
    subtitle: String? = null,
    showAddButton: Boolean = false,
    showDivider: Boolean = true,
    colorData: ColorData? = null,
    isHighlighted: Boolean = false,
    tags: List<TagData>? = null,
    isBestseller: Boolean = false,
    note: String? = null,
    isFavorite: Boolean? = false,
    val originalPrice: String? = null,
    val finalUnitPrice: String? = null,
    var titleMinLines: Int = 1
) : CartOrderItemData(orderItem, currency, isAvailable, isVeg, subtitle, showAddButton,
    showDivider, colorData, isHighlighted, tags, isBestseller, note, isFavorite,
    ) {
    /**
     * These two markers are stateless singletons. Each has one instance, so a receiver can match
     * them by identity or with an is check.
     */
    object DisableStepperTapPayload
    object EnableStepperTapPayload
}
