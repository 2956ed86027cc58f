/*
 * Forwards each gold action, with its tracking data, unchanged to the cart view's showGoldAction
 * method.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData

class ShowGoldActionCallback(private val cartView: CartView) : (GoldActionWithTrackingData) -> Unit {

    override fun invoke(action: GoldActionWithTrackingData) {
        cartView.showGoldAction(action)
    }
}
