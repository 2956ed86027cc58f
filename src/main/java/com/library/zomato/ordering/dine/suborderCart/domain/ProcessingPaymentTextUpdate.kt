/*
 * Posts the page's processing payment text, or an empty string if any link in that chain is null,
 * then shows payment processing.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class ProcessingPaymentTextUpdate(private val holder: ViewModelHolder) : Function0<Unit> {

    override fun invoke() {
        holder.viewModel.run {
            val text = pageData?.paymentSdkData?.processingPaymentText ?: ""
            processingPaymentText.postValue(text)
            uiHelper.showPaymentProcessing()
        }
    }

}
