/*
 * Passes deeplink action data straight to the cart view's openDeeplink, with no checks of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.lib.data.action.DeeplinkActionData

class OpenDeeplinkCallback(private val cartView: CartView) : (DeeplinkActionData) -> Unit {

    override fun invoke(it: DeeplinkActionData) {
        cartView.openDeeplink(it)
    }
}
