/*
 * Passes payment-SDK callbacks on to GoldCartPaymentViewModel. A failure sets status 400 with the
 * error text, or an empty subtitle when the text is null. Received payment information stores any
 * instrument, reports page success at most once and sets status 300.
 */
package gold.cart.payment

import com.application.zomato.gold.newgold.cart.models.GoldCartData
import app.payment.sdk.callback.DefaultPaymentInfoListener
import app.payment.sdk.model.DefaultPaymentInformation

class GoldCartPaymentCallback(val viewModel: GoldCartPaymentViewModel,
    val goldCartData: GoldCartData): DefaultPaymentInfoListener {
    override fun onStart() {}

    override fun onFailure(error: String?) {
        viewModel.setErrorState(400, error ?: "")
    }

    override fun onPaymentInformation(defaultPaymentInformation: DefaultPaymentInformation) {
        defaultPaymentInformation.paymentInstrument?.let { paymentInstrument ->
            viewModel.cartState.paymentInstrument = paymentInstrument
        }

        // The flag is cleared after the first report, so later payment-information callbacks skip
        // tracking.
        if(viewModel.shouldTrackPageSuccess) {
            viewModel.trackPageSuccess(goldCartData.response, viewModel.cartState.paymentInstrument?.paymentMethodType
                ?: "")
            viewModel.shouldTrackPageSuccess = false
        }
        viewModel.setErrorState(300)
    }
}
