package app.tips.cart

import androidx.lifecycle.LiveData
import app.payments.PaymentSdkManager
import app.payments.ReferralCartContract
import app.analytics2.SingleLiveEvent
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import kotlinx.coroutines.CoroutineScope as d0

/**
 * Extends PaymentSdkManager and ReferralCartContract. Implementers also expose the payment
 * instrument, the cart button state and an event returned when an order is placed.
 */
interface TipsCartProvider : PaymentSdkManager, ReferralCartContract {

    val paymentInstrument: PaymentInstrument

    fun setCartParams(params: HashMap<String, String>)

    fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData>

    fun placeOrder() : SingleLiveEvent<Void?>

    fun setCoroutineScope(scope: d0)
}
