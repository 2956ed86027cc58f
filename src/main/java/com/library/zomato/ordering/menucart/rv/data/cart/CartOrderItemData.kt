package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One dish row of the cart: the order line with its prices in the cart's currency, the
 * membership discount text, tags and how the row may be changed (stepper, edit, repeat).
 */
open class CartOrderItemData(
    val orderItem: OrderItem,
    val currency: String?,
    val currencySuffix: Boolean = false,
    val isGoldApplied: Boolean = false,
    val goldDiscountText: String? = null,
    var showImage: Boolean = false,
    val showDivider: Boolean = true,
    val bgColor: ColorData? = null,
    val isActiveGoldAccount: Boolean = false,
    val checkoutTags: List<TagData>? = null,
    val isBxgyOffer: Boolean = false,
    val brandText: String? = null,
    val isEnableCustomisationOnCart: Boolean = false,
    val hasDietaryTags: Boolean = false,
    val isRepeatItem: Boolean = false,
    val isEditable: Boolean = true,
    val isAvailable: Boolean = true,
    val isVeg: Boolean = false,
    val subtitle: String? = null,
    val showAddButton: Boolean = false,
    val isHighlighted: Boolean = false,
    val isBestseller: Boolean = false,
    val note: String? = null,
    val isFavorite: Boolean? = false
) : UniversalRvData {
    /** The row's stepper is shown but does nothing (a free dish whose offer is not met). */
    var disableStepper: Boolean = false


    /** The recommendation rail's form: availability and veg mark in place of the gold fields. */
    constructor(
        orderItem: OrderItem,
        currency: String?,
        isAvailable: Boolean,
        isVeg: Boolean,
        subtitle: String?,
        showAddButton: Boolean,
        showDivider: Boolean,
        colorData: ColorData?,
        isHighlighted: Boolean,
        tags: List<TagData>?,
        isBestseller: Boolean,
        note: String?,
        isFavorite: Boolean?
    ) : this(
        orderItem, currency, showDivider = showDivider, bgColor = colorData, checkoutTags = tags,
        isAvailable = isAvailable, isVeg = isVeg, subtitle = subtitle, showAddButton = showAddButton,
        isHighlighted = isHighlighted, isBestseller = isBestseller, note = note, isFavorite = isFavorite
    )
}
