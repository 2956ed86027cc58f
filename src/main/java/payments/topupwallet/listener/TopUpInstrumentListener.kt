/*
 * Turns the payment SDK's default-instrument lookup into state on the top-up screen's view model.
 * Each callback fetches the view model from the activity again: onStart shows the main screen,
 * onFailure sets screen state 2, and onPaymentInformation either passes a found instrument to
 * setInstrument or marks that nothing is selected.
 */
package payments.topupwallet.listener

import app.payment.sdk.callback.DefaultPaymentInfoListener
import app.payment.sdk.model.DefaultPaymentInformation
import payments.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

class TopUpInstrumentListener(private val context: TopUpWalletActivity) : DefaultPaymentInfoListener {
    override fun onStart() {
        TopUpWalletActivity.getViewModel(context).showMainScreen()
    }
    override fun onFailure(message: String?) {
        // Screen state 2 is used when the default payment information could not be loaded
        TopUpWalletActivity.getViewModel(context).screenState.value = 2
    }

    override fun onPaymentInformation(defaultPaymentInformation: DefaultPaymentInformation) {
        TopUpWalletActivity.getViewModel(context).showProcessing()

        val viewModel: TopUpWalletViewModel = TopUpWalletActivity.getViewModel(context)
        val instrument: PaymentInstrument? = defaultPaymentInformation.paymentInstrument

        if (instrument != null) {
            viewModel.setInstrument(instrument)
        } else {
            // Without an instrument the button asks for a payment method, and in that state
            // updateSubmitEnabled keeps submit enabled whatever the amount is.
            viewModel.paymentSelected.value = false
            viewModel.submitButtonState.value = SubmitButtonState.ADD_PAYMENT_METHOD
        }
    }

}
