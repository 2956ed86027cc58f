/*
 * Invoking this calls refresh on the view model of the fragment held by the
 * PaymentFailureObserver.
 */
package com.application.zomato.zomatoWallet.rechargeCart.bottomSheet

import app.wallet.cart.ui.PaymentFailureObserver

class SetupViewModelLambda7Refresh(private val observer: PaymentFailureObserver<*>) : () -> Unit {
    override fun invoke() {
        observer.fragment.viewModel.refresh()
    }
}
