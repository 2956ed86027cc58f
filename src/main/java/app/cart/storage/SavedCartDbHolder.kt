/*
 * Process-wide mutable slot for the saved-cart database; it stays null until assigned.
 */
package app.cart.storage

import com.library.zomato.ordering.db.SavedCartDB

object SavedCartDbHolder {
    var savedCartDb: SavedCartDB? = null
}
