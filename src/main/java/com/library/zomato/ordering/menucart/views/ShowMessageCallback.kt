/*
 * Shows the given string as a toast through the cart view.
 */
package com.library.zomato.ordering.menucart.views


class ShowMessageCallback(private val cartView: CartView) : (String) -> Unit {

    override fun invoke(it: String) {
        cartView.showToast(it)
    }
}
