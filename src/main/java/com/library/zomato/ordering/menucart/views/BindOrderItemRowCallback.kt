/*
 * Binds one cart order row into the cart view's main adapter on each call, asking the view for the
 * adapter every time.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

class BindOrderItemRowCallback(private val cartView: CartView) : (CartOrderItemData) -> Unit {

    override fun invoke(cartOrderItemData: CartOrderItemData) {
        cartView.bindOrderItemRow(cartView.getMainAdapter(), cartOrderItemData)
    }
}
