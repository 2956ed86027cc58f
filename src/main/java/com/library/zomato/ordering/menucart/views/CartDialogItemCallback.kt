/*
 * Forwards each cart dialog data object, unchanged, to the cart view's showCartDialog method on
 * invocation.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

class CartDialogItemCallback(private val cartView: CartView) : (CartDialogData) -> Unit {

    override fun invoke(it: CartDialogData) {
        cartView.showCartDialog(it)
    }
}
