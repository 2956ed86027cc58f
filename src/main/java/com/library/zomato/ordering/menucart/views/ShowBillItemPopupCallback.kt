/*
 * Forwards bill item popup data, unchanged, to the cart view's showBillItemPopup on each
 * invocation.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData

class ShowBillItemPopupCallback(private val cartView: CartView) : (CartBillItemPopupData) -> Unit {

    override fun invoke(cancellationData: CartBillItemPopupData) {
        cartView.showBillItemPopup(cancellationData)
    }
}
