/*
 * Invoking this runs the one-time cart button animation on the fragment held by the wrapped
 * CartButtonObserver.
 */
package com.application.zomato.zomatoWallet.rechargeCart.bottomSheet

import app.wallet.cart.ui.CartButtonObserver

class SetupViewModelLambda4Action(private val observer: CartButtonObserver<*>) : () -> Unit {
    override fun invoke() {
        EvlaVikCartBottomSheetFragment.animateCartButtonOnce(observer.fragment)
    }
}
