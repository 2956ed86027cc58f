/*
 * Defines the payment side of the cart. It extends the payment SDK manager and the referral
 * contract. It starts a payment from string parameters and exposes each outcome as an event the
 * cart view model can relay. attachScope supplies the coroutine scope from outside, so the helper
 * does not own one.
 */
package app.evlavik.cart.data

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.payments.PaymentSdkManager
import app.payments.ReferralCartContract
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import kotlinx.coroutines.CoroutineScope

interface PaymentHelper: PaymentSdkManager, ReferralCartContract {
    fun attachScope(scope: CoroutineScope)
    /**
     * Has the same type as CartViewModel.cartButtonData.
     */
    val cartButtonData: LiveData<GenericCartButton.CartButtonData?>
    fun startPayment(employ: HashMap<String, String>?)
    fun getPaymentInstrument(): PaymentInstrument?
    override fun getPaymentError(): SingleLiveEvent<String?>?
    override fun getPaymentSuccessEvent(): SingleLiveEvent<Void?>?
    /**
     * Events and actions the cart view model wires up: toasts, activity launches, payment failure
     * and result, poll timing (elapsed ms, retries, status), dismissal, retry and cart refresh.
     */
    fun getToastEvent(): SingleLiveEvent<String?>
    fun getActivityResultEvent(): SingleLiveEvent<Pair<Intent, Int>?>?
    fun getPaymentFailureEvent(): SingleLiveEvent<PaymentFailureData?>
    fun getPaymentResultEvent(): SingleLiveEvent<PaymentResult?>
    fun getTriple(): SingleLiveEvent<Triple<Long, Int, String>?>
    fun getDismissEvent(): SingleLiveEvent<Void?>
    fun getRetryEvent(): SingleLiveEvent<Void?>
    /**
     * Unlike the other events, this is plain LiveData, so an observer that subscribes later still
     * gets the latest value.
     */
    fun getRefreshCartEvent(): LiveData<Void?>
    fun dismiss()
    fun shouldShowConfirmation(): Boolean?
    fun resetState()
}
