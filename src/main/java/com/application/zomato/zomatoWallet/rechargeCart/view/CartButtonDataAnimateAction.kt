/*
 * A no-argument callback that plays the cart button fade on the fragment held by a
 * CartButtonDataObserver.
 */
package com.application.zomato.zomatoWallet.rechargeCart.view

import app.wallet.cart.ui2.CartButtonDataObserver

class CartButtonDataAnimateAction(private val observer: CartButtonDataObserver<*>): Function0<Unit> {
    override fun invoke() {
        EvlaVikCartFragment.animateCartButton(observer.fragment)
    }
}
