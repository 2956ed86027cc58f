/*
 * Ignores its argument and asks the cart view model, if any, to refresh.
 */
package com.library.zomato.ordering.menucart.views


class ReloadCartCallback(private val cartView: CartView) : (Any) -> Unit {

    override fun invoke(it: Any) {
        cartView.getCartViewModel()?.refreshCart()
    }
}
