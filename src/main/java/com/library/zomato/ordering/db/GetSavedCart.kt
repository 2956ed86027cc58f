/*
 * Runs the blocking saved-cart read on the IO dispatcher so a suspending caller can await it off
 * its own thread.
 */
package com.library.zomato.ordering.db

import app.cart.storage.SavedCartData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun getSavedCart(identifier: SavedCartIdentifier?): SavedCartData? {
    return withContext(Dispatchers.IO) {
        getSavedCartWithContext(identifier)
    }
}
