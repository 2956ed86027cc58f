/*
 * Feeds payment-kit callbacks into the pay-bill view model. Start shows a loading cart button, the
 * resolved default instrument is stored in the payment state and applied, and a failure shows an
 * error overlay. Results go through postValue, so the callbacks may arrive on any thread.
 */
package app.edition.listener

import app.edition.listener.EditionPayBillViewModelImpl as EditionPayBillViewModel
import com.zomato.ui.lib.snippets.GenericCartButton
import app.payment.sdk.model.DefaultPaymentInformation
import app.payment.sdk.callback.DefaultPaymentInfoListener

class PaymentCallbacks(private val viewModel: EditionPayBillViewModel) : DefaultPaymentInfoListener {

    override fun onStart() {
        // A new CartButtonData is posted, so every other field of the button goes back to its
        // default while loading.
        viewModel.cartButtonData.postValue(GenericCartButton.CartButtonData().apply {
            paymentLoading = true
        })
    }

    override fun onPaymentInformation(defaultPaymentInformation: DefaultPaymentInformation) {
        viewModel.run {
            defaultPaymentInformation.paymentInstrument.let {
                // The instrument is stored first because PlaceOrderResponseObserver later reads
                // paymentData.instrument to start the payment flow.
                paymentState.paymentData.instrument = it
                setPaymentInstrument(it)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        viewModel.run {
            showErrorOverlay(errorMessage)
        }
    }
}
