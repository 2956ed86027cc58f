/*
 * Payload carrying an item's favorite toggle state; shouldUpdateUI defaults to true.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuItemFavPayload(val state: ToggleState, val itemId: String?, val shouldUpdateUI: Boolean? = true)
