package com.library.zomato.ordering.menucart.views

import app.menucart.callbacks.CartView

/**
 * Hands the message string to the cart view unchanged.
 */
class ShowMessageCallback(private val cartView: CartView) : (String) -> Unit {

    override fun invoke(it: String) {
        cartView.showMessage(it)
    }
}
