package com.library.zomato.ordering.menucart.gold.data

/**
 * All fields are mutable; membership starts with no id and not added.
 */
data class ProMenuCartModel(
    var membershipMenuItemId: String? = null,
    var membershipRemovePopupText: String? = null,
    var isMemberShipAdded: Boolean = false,
    /** The gold plan result the cart stores for the menu (MenuCartData.goldPlanResult). */
    var planResult: GoldPlanResult? = null
)
