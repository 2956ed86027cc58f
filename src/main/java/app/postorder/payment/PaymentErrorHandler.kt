/*
 * Acts as the coroutine exception handler for the payment view model, under whatever key the
 * caller supplies. Each uncaught exception is logged through ZCrashLogger, and then null is posted
 * to resultLiveData, so its observers receive an empty result.
 */
package app.postorder.payment

import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentVMImpl
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PaymentErrorHandler(key: CoroutineContext.Key<*>, val viewModel: PostOrderPaymentVMImpl)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        viewModel.resultLiveData.postValue(null)
    }
}
