package app.evlavik.cart.data

import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.payments.PaymentSdkManager
import app.payments.ReferralCartContract
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import kotlinx.coroutines.CoroutineScope as d0

/**
 * Redeclares getPaymentError and getPaymentSuccessEvent with nullable SingleLiveEvent results, so
 * callers must handle null.
 */
interface PaymentHelper: PaymentSdkManager, ReferralCartContract {
    fun attachScope(scope: d0)
    val cartButtonData: LiveData<GenericCartButton.CartButtonData?>
    fun startPayment(employ: HashMap<String, String>?)
    fun getPaymentInstrument(): PaymentInstrument?
    override fun getPaymentError(): SingleLiveEvent<String?>?
    override fun getPaymentSuccessEvent(): SingleLiveEvent<Void?>?
}
