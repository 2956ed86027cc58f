/*
 * Callbacks through which a cart item view reports that a CartItemData was selected, removed or
 * replaced with a new one.
 */
package app.menucart.callbacks

import app.cart.items.CartItemData

interface CartItemActionCallback {
    fun onItemSelected(item: CartItemData)
    fun onItemRemoved(item: CartItemData)
    fun onItemUpdated(newItem: CartItemData)
}
