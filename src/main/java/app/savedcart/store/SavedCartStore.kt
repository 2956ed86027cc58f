/*
 * Operations on saved carts: remove one, sync, clear all, and find a cart's position as an Int.
 */
package app.savedcart.store

import com.library.zomato.ordering.db.SavedCartIdentifier

interface SavedCartStore {

    fun removeCart(cartToRemove: SavedCartIdentifier?)
    fun syncCarts()
    fun clearAll()
    fun findCartPosition(savedCartIdentifier: SavedCartIdentifier?): Int
}
