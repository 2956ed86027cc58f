package app.cart.storage

import com.library.zomato.ordering.db.SavedCartIdentifier

/**
 * The saved-cart DAO (SavedCartDB.savedCartDao()): one SAVEDCART row per cart identifier.
 */
interface SavedCartCallback {

    /** Deletes every row stored under [identifier]. */
    fun deleteByIdentifier(identifier: SavedCartIdentifier)

    /** Inserts [savedCart], replacing a row with the same restaurant id. */
    fun insertSavedCart(savedCart: SavedCartData)
}
