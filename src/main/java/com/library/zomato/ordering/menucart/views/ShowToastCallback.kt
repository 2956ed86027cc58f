/*
 * Passes the given text, unchanged, to the cart view's showToast.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView

class ShowToastCallback(private val cartView: CartView) : (String) -> Unit {

    override fun invoke(specialInstructions: String) {
        cartView.showToast(specialInstructions)
    }
}
