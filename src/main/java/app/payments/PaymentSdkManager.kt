package app.payments

import android.content.Intent
import app.analytics2.SingleLiveEvent
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData

/**
 * What a cart asks of its payment helper: load the payment data, open the payment options, act on
 * the cart button's next action, pass on activity results, and tell which action the button shows.
 */
interface PaymentSdkManager {
    suspend fun initPaymentData(data: GenericPaymentSdkData?): Boolean
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onEligibilityCheck()
    fun onNextActionClicked()
    fun openPaymentOptions()
    fun onDataRefreshRequired()
    fun isPlaceOrder(): Boolean
    fun isCancelAndPlaceOrder(): Boolean
    fun getOrderId(): String?
    /**
     * Payment error messages and payment success, for helpers that report them; none by default.
     */
    fun getPaymentError(): SingleLiveEvent<String?>? = null
    fun getPaymentSuccessEvent(): SingleLiveEvent<Void?>? = null
}
