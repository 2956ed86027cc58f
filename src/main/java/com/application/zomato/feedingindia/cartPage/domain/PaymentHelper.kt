package com.application.zomato.feedingindia.cartPage.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.payment.PlaceOrderResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * What the donation cart's page asks of its payment helper: the pay button's state, the events a
 * payment raises (screens to open, failures, messages, the final status) and the two payment
 * calls, making the donation's order and asking for its payment status.
 */
interface PaymentHelper {
    /** Fields sent with every order request (the cart's own parameters). */
    fun setExtraParams(map: HashMap<String, String>)
    fun getRetryTrigger(): SingleLiveEvent<Void?>
    fun getRefreshTrigger(): SingleLiveEvent<Void?>
    /** A screen the payment needs opened, with the request code its result comes back under. */
    fun getIntentResult(): SingleLiveEvent<Pair<Intent, Int>>
    fun getPaymentInstrument(): PaymentInstrument?
    fun getScope(): CoroutineScope?
    fun setScope(scope: CoroutineScope)
    /** Where a payment starts from, for tracking (placing the order, adding or changing a method). */
    fun getPaymentSource(): String
    /** Each status poll's length in ms, its retry count and its end status. */
    fun getPollStats(): SingleLiveEvent<Triple<Long, Int?, String>>
    fun triggerRetry()
    fun triggerReset()
    fun getServiceType(): String
    fun getPaymentPageId(): String
    fun getButtonData(): LiveData<GenericCartButton.CartButtonData>
    fun setButtonData(buttonData: GenericCartButton.CartButtonData)
    /** Rebuilds the pay button from the cart's and the payment's state. */
    fun updateButtonData()
    fun clearState()
    fun onPaymentFailure(failureData: PaymentFailureData)
    fun getFailureData(): SingleLiveEvent<PaymentFailureData>
    fun postMessage(message: String?)
    fun getMessages(): SingleLiveEvent<String>
    fun setPaymentResult(result: PaymentResult?)
    fun getPaymentStatus(): SingleLiveEvent<PaymentResult>
    fun getResetTrigger(): SingleLiveEvent<Void?>
    fun postIntent(intent: Intent, type: Int)
    fun refresh(refreshParams: Map<String, String>)
    /** Makes the donation's order: its id and the hash its payment runs with. */
    suspend fun fetchPaymentDetails(iRequestParams: HashMap<String, String>): PlaceOrderResponse
    /** Polls the order's payment status until it ends. */
    suspend fun requestPaymentStatus(orderId: String?): Resource<out PaymentResult>
}
