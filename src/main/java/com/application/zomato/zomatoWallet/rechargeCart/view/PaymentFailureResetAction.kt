/*
 * A no-argument callback that calls resetState on the view model of the fragment held by a
 * PaymentFailureObserver.
 */
package com.application.zomato.zomatoWallet.rechargeCart.view

import app.wallet.cart.ui2.PaymentFailureObserver

class PaymentFailureResetAction(private val observer: PaymentFailureObserver<*>): Function0<Unit> {
    override fun invoke() {
        observer.fragment.viewModel.resetState()
    }
}
