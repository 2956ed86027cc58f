/*
 * Hides payment processing through uiHelper, but only while isPageLoaded is false. Otherwise
 * invoke does nothing.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class PaymentLoaderAction(private val holder: ViewModelHolder) : Function0<Unit> {

    override fun invoke() {
        holder.viewModel.run {
            if (!isPageLoaded) {
                uiHelper.hidePaymentProcessing()
            }
        }
    }

}
