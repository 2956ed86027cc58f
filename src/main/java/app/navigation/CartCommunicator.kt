package app.navigation

import com.library.zomato.ordering.db.SavedCartIdentifier

/**
 * What the app's main screen offers the ordering code about saved carts (reached through
 * [ActionHandlers.cartCommunicator]).
 */
interface CartCommunicator {

    /** The number of items the cart [identifier] shows on the main screen; null when unknown. */
    fun getCartSize(identifier: SavedCartIdentifier?): Int?

    /** Called on the main thread after the saved cart [identifier] was written. */
    fun onSavedCartUpdated(identifier: SavedCartIdentifier?)
}
