/*
 * Handles the payment SDK's completion for an order that has already been placed. Start posts a
 * loading flag; completion either finalises the order through the repository or posts an intent
 * for the screen to launch.
 */
package app.cart.payment

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import paymentkit.sdk.flow.callbacks.MakePaymentResponse2
import paymentkit.sdk.flow.callbacks.PaymentCompletedListener

class PaymentCompletedHandler(
    private val cartRepo: CartRepoImpl,
    private val orderResponse: MakeOnlineOrderResponse
) : PaymentCompletedListener {

    override fun onStart() {
        cartRepo.isLoadingLD.postValue(true)
    }

    override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2) {

        // Dispatches on the declaration position of the payment result type
        when (paymentCompletedInfo.type.ordinal) {

            // Ordinals 0, 1 and 3 all finalise the order the same way, and any ordinal other than
            // 0 to 3 does nothing.
            0, 1, 3 -> {
                cartRepo.handleOrderPlaced(orderResponse)
            }

            2 -> {
                // The intent must be non-null here, or the assertion throws. It is paired with 903
                // for observers.
                cartRepo.paymentIntentLD.postValue(
                    Pair(
                        paymentCompletedInfo.intent!!,
                        903
                    )
                )
            }

            else -> {
            }
        }
    }

}
