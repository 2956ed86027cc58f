package app.tips.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import app.payments.PaymentSdkManager
import app.payments.ReferralCartContract
import app.analytics2.SingleLiveEvent
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import kotlinx.coroutines.CoroutineScope

/**
 * Extends PaymentSdkManager and ReferralCartContract. Implementers also expose the payment
 * instrument, the cart button state and an event returned when an order is placed.
 */
interface TipsCartProvider : PaymentSdkManager, ReferralCartContract {

    fun getPaymentInstrument(): PaymentInstrument?

    fun setCartParams(params: HashMap<String, String>)

    fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData>

    fun placeOrder() : SingleLiveEvent<Void?>

    fun setCoroutineScope(scope: CoroutineScope)

    /** The tip's payment kind as the payment service knows it. */
    fun getPaymentType(): String

    fun getCoroutineScope(): CoroutineScope?

    /** The cart screen shows and hides the helper's cart (the helper may hold the screen's state). */
    fun onCartAttached()

    fun onCartDetached()

    /** Asks the screen to load the tip cart again. */
    fun requestCartRefresh()

    fun showMessage(message: String?)

    // One-off events the tip cart screen observes.
    fun cartRefreshEvent(): SingleLiveEvent<Void?>

    fun intentRequestEvent(): SingleLiveEvent<Pair<Intent, Int>>

    fun pollingStateEvent(): SingleLiveEvent<Triple<Long, Int, String>>

    fun messageEvent(): SingleLiveEvent<String>?

    fun paymentResultEvent(): SingleLiveEvent<PaymentResult>

    fun paymentFailureEvent(): SingleLiveEvent<PaymentFailureData>

    fun dismissTriggerEvent(): SingleLiveEvent<Void?>
}
