/*
 * Adapts the cart view's item binding to a one-argument function: each triple of order rows,
 * optional special instructions and bill data is bound into the view's main adapter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData

class BindCartItemsCallback(private val cartView: CartView) : (Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData>) -> Unit {

    override fun invoke(triple: Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData>) {
        // The parts go in order: order rows, then the nullable instructions, then bill data.
        cartView.bindCartItems(cartView.getMainAdapter(), triple.first, triple.second, triple.third)
    }
}
