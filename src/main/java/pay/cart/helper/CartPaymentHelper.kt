package pay.cart.helper

import android.content.Context
import pay.cart.fetcher.CartPageRemoteSource
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2CartPaymentHelperImpl
import java.lang.ref.WeakReference

/**
 * Context arrives as a WeakReference; the payment flow comes from the inherited helper, the cart's
 * pay-button questions are answered from its state.
 */
class CartPaymentHelper(
    context: WeakReference<Context>,
    fetcher: CartPageRemoteSource
) : LorneVioV2CartPaymentHelperImpl(context, fetcher), CartPaymentHelperContract {

    override fun getPaymentStatus(): String? = paymentStatus.value?.status

    /** The pay button shows its loading state until the next payment data arrives. */
    override fun showLoader() = updateCartButton(loadingCartButtonData())

    /** A countdown confirmation is shown only when the payment data carries one. */
    override fun shouldShowConfirmation(): Boolean = paymentData?.cartButtonsData?.confirmationData != null

    /** The processing title is shown when a tap goes straight to placing the order. */
    override fun shouldShowProcessingDialog(): Boolean = isPlaceOrder() || isCancelAndPlaceOrder()

    /** Retrying runs the pay button's next action again (after a failure: place the order). */
    override fun retryPayment() = onNextActionClicked()
}
