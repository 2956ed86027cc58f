package app.lornevio.cart.payment.polling

import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.payments.PaymentSdkManager
import app.payments.ReferralCartContract
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import kotlinx.coroutines.CoroutineScope as d0

/**
 * Polling request fields are passed as a map whose values may be null.
 */
interface PaymentStatusContract : PaymentSdkManager, ReferralCartContract {
    val cartButtonData: LiveData<GenericCartButton.CartButtonData?>
    val paymentResult: SingleLiveEvent<Map<String, String>>
    val actionEvent: SingleLiveEvent<ActionItemData>
    val paymentInstrument: PaymentInstrument?

    fun setPollingParams(params: HashMap<String, String?>)
    /**
     * Status handling runs in the scope the caller passes in.
     */
    fun handleStatus(scope: d0)
}
