/*
 * Invoking this runs the one-time cart button animation on the fragment held by the wrapped
 * CheckoutButtonObserver.
 */
package com.application.zomato.zomatoWallet.rechargeCart.bottomSheet

import app.wallet.cart.ui.CheckoutButtonObserver

class SetupViewModelLambda3Action(private val observer: CheckoutButtonObserver) : () -> Unit {
    override fun invoke() {
        EvlaVikCartBottomSheetFragment.animateCartButtonOnce(observer.fragment)
    }
}
