/*
 * Extends PaymentSdkManager and ReferralCartContract with a suspend load of order details, form
 * submission, polling in a caller-given scope and a processing check.
 */
package app.postorder.payment

import app.payments.PaymentSdkManager
import app.payments.ReferralCartContract
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

interface PaymentViewContract : PaymentSdkManager, ReferralCartContract {

    suspend fun fetchOrderDetails()

    fun submitForm(params: HashMap<String, String>)

    fun startPolling(scope: CoroutineScope)

    fun isProcessing(): Boolean
}
