/*
 * Accepts nullable dialog data and shows the non-available dialog only for a non-null value; null
 * input has no effect at all.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData

class ShowNonAvailableDialogCallback(private val cartView: CartView) : (CartNonAvailableDialogData?) -> Unit {

    override fun invoke(it: CartNonAvailableDialogData?) {
        if (it != null) {
            cartView.showNonAvailableDialog(it)
        }
    }
}
