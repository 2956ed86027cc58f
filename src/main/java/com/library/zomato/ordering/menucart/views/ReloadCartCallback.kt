package com.library.zomato.ordering.menucart.views

import app.menucart.callbacks.CartView

/**
 * The argument is ignored. Any emission reloads the cart.
 */
class ReloadCartCallback(private val cartView: CartView) : (Any) -> Unit {

    override fun invoke(it: Any) {
        cartView.cartViewModel?.reloadCart()
    }
}
