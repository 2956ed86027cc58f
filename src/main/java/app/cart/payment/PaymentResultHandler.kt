/*
 * Handles the payment flow's completion result for a placed order. Start posts a loading flag, and
 * completion either finalises the order or forwards a redirect intent to the screen.
 */
package app.cart.payment

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import paymentkit.sdk.flow.callbacks.PaymentCompletedInfo
import paymentkit.sdk.flow.callbacks.PaymentFlowParams

class PaymentResultHandler(
    private val cartRepo: CartRepoImpl,
    private val orderResponse: MakeOnlineOrderResponse
) : PaymentFlowParams {

    override fun onStart() {
        cartRepo.isLoadingLD.postValue(true)
    }

    override fun onPaymentCompleted(paymentCompletedInfo: PaymentCompletedInfo) {

        // Success, failure and cancellation all take the same repository call, which is left to
        // deal with the outcome.
        when (paymentCompletedInfo) {

            is PaymentCompletedInfo.Success,
            is PaymentCompletedInfo.Failure,
            is PaymentCompletedInfo.Cancelled -> {
                cartRepo.handleOrderPlaced(orderResponse)
            }

            is PaymentCompletedInfo.Redirect -> {
                // A redirect posts its intent paired with 905; a null intent posts nothing and
                // leaves the loading flag as it was.
                paymentCompletedInfo.intent?.let {
                    cartRepo.paymentIntentLD.postValue(
                        Pair(
                            it,
                            905
                        )
                    )
                }
            }

        }
    }
}
