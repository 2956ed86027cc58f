/*
 * A no-argument callback that plays the cart button fade on the fragment held by a
 * CheckoutButtonStateObserver.
 */
package com.application.zomato.zomatoWallet.rechargeCart.view

import app.wallet.cart.ui2.CheckoutButtonStateObserver

class CheckoutButtonAnimateAction(private val observer: CheckoutButtonStateObserver<*>): Function0<Unit> {
    override fun invoke() {
        EvlaVikCartFragment.animateCartButton(observer.fragment)
    }
}
