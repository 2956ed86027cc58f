package com.library.zomato.ordering.dine.suborderCart.domain

/** The cart page's "processing payment" strip: shown while a payment is placed, hidden after. */
class DineSuborderCartUiHelper(private val viewModel: DineSuborderCartViewModelImpl) {

    var isPaymentProcessing = false
        private set

    fun showPaymentProcessing() {
        isPaymentProcessing = true
    }

    fun hidePaymentProcessing() {
        isPaymentProcessing = false
        viewModel.processingPaymentText.postValue(null)
    }
}
