package com.library.zomato.ordering.menucart.rv.data

/**
 * Partial-rebind payload for a menu item row: the item's [id] and its new quantity [qty].
 */
data class MenuItemPayload(
    val id: String?,
    val qty: Int
)
