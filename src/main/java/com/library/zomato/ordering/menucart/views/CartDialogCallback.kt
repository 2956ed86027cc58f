/*
 * Function object that passes cart dialog data straight to the cart view's showCartDialog, with no
 * filtering or null checks.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

class CartDialogCallback(private val cartView: CartView) : (CartDialogData) -> Unit {

    override fun invoke(dialogData: CartDialogData) {
        cartView.showCartDialog(dialogData)
    }
}
