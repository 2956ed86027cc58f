package app.lornevio.cart.payment.polling

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.payments.PaymentSdkManager
import app.payments.ReferralCartContract
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import kotlinx.coroutines.CoroutineScope

/**
 * The make-payment request fields are passed as a map, kept until the next call replaces them.
 */
interface PaymentStatusContract : PaymentSdkManager, ReferralCartContract {
    val cartButtonData: LiveData<GenericCartButton.CartButtonData?>
    val paymentResult: SingleLiveEvent<Map<String, String>>
    val actionEvent: SingleLiveEvent<ActionItemData>
    val paymentInstrument: PaymentInstrument?
    /** A screen the payment needs opened, with its request code. */
    val paymentIntent: SingleLiveEvent<Pair<Intent, Int>>
    val failureData: SingleLiveEvent<PaymentFailureData>
    /** The final answer of the status poll of a paid order. */
    val paymentStatus: SingleLiveEvent<PaymentResult>
    /** Poll wall time in ms, retries, and the result status name. */
    val pollTiming: SingleLiveEvent<Triple<Long, Int, String>>
    val paymentDoneSignal: SingleLiveEvent<Void?>
    val scope: CoroutineScope?

    fun setPollingParams(params: HashMap<String, String>)
    /**
     * Status handling runs in the scope the caller passes in.
     */
    fun handleStatus(scope: CoroutineScope)

    // The names the older (V2) pay-bill cart's view model calls them by.
    fun getSelectedPaymentInstrument(): PaymentInstrument? = paymentInstrument
    fun getPaymentOptionChangedEvent(): SingleLiveEvent<Void>
    fun shouldShowPlaceOrderConfirmation(): Boolean
    fun canPlaceOrder(): Boolean = isPlaceOrder()
    fun makePayment() = onNextActionClicked()
    fun proceedWithPayment() = onNextActionClicked()
    fun onFooterClicked() = openPaymentOptions()
    fun onCartRefresh() = onDataRefreshRequired()
    fun getPaymentOrderId(): String? = getOrderId()
    fun setExtraParams(params: HashMap<String, String>) = setPollingParams(params)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)
    suspend fun setupPaymentSdk(data: GenericPaymentSdkData?): Boolean = initPaymentData(data)
}
