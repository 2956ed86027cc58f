/*
 * Payload pairing a menu item payload with a header index, add flag and count.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuHeaderPayload(val menuItemPayload: MenuItemPayload, val index: Int, val add: Boolean, val itemCount: Int)
