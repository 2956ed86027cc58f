package com.library.zomato.ordering.menucart.gold.data

/**
 * All fields are mutable; membership starts with no id and not added.
 */
data class ProMenuCartModel(
    var membershipMenuItemId: String? = null,
    var membershipRemovePopupText: String? = null,
    var isMemberShipAdded: Boolean = false
)
