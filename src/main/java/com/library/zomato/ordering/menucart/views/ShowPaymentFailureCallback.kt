/*
 * Unpacks a flag and optional failure data and passes both, nulls included, to the cart view's
 * showPaymentFailure.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.data.CartPaymentFailureData

class ShowPaymentFailureCallback(private val cartView: CartView) : (Pair<Boolean, CartPaymentFailureData?>) -> Unit {

    override fun invoke(pair: Pair<Boolean, CartPaymentFailureData?>) {
        cartView.showPaymentFailure(pair.first, pair.second)
    }
}
