package app.order.lib.core.utils

import app.events.EventType

/**
 * Event bus keys of saved-cart changes. SAVED_CART_UPDATED is posted after a cart was written to
 * the saved-cart store, so pages showing saved carts or the cart count reload.
 */
enum class CartEvents : EventType {
    SAVED_CART_UPDATED;

    override fun getKey(): String = CartEvents::class.java.canonicalName + "." + name
}
