package app.navigation

/**
 * The app-wide handlers the ordering screens reach without holding the app: set by the app when
 * its main screen attaches.
 */
object ActionHandlers {
    /** Navigates from the app's main screen; null until that screen is attached. */
    @JvmStatic
    var activityNavigator: ActivityNavigator? = null

    /** The saved-cart store: the main screen's navigator is also the store; null until attached. */
    @JvmStatic
    val savedCartStore: app.savedcart.store.SavedCartStore?
        get() = activityNavigator

    /** The navigator under the name the snippet and sheet screens read it by. */
    @JvmStatic
    val handler: ActivityNavigator?
        get() = activityNavigator

    /** Opens the saved carts page: the ordering SDK's saved-cart opener, null until the app sets one. */
    @JvmStatic
    val savedCartHandler: com.library.zomato.ordering.common.OrderSDK.SavedCartStore?
        get() = com.library.zomato.ordering.common.OrderSDK.getInstance().savedCartStore

    /** Told about saved-cart changes; null until the app's main screen attaches one. */
    @JvmStatic
    var cartCommunicator: CartCommunicator? = null
}
