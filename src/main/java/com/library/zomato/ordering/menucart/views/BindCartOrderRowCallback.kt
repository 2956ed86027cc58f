/*
 * Function object that binds one cart order row into the cart view's main adapter each time it is
 * invoked.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

class BindCartOrderRowCallback(private val cartView: CartView) : (CartOrderItemData) -> Unit {

    override fun invoke(cartOrderItemData: CartOrderItemData) {
        cartView.bindOrderItemRow(cartView.getMainAdapter(), cartOrderItemData)
    }
}
