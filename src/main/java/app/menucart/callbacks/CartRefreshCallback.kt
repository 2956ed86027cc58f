/*
 * Declares a single callback that asks its implementer to refresh the cart.
 */
package app.menucart.callbacks

interface CartRefreshCallback {
    fun refreshCart()
}
