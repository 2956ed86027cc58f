/*
 * Builds a coroutine exception handler bound to one cart view model, so an uncaught failure in a
 * cart coroutine ends in that view model's empty state instead of propagating.
 */
package app.evlavik.cart.data

import com.application.zomato.zomatoWallet.rechargeCart.domainComponents.EvlaVikBaseCartVMImpl
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.EvlaVikPaymentsInteractionException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CartExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: EvlaVikBaseCartVMImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Nothing is rethrown from here, so handled exceptions stop at this point.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // EvlaVikPaymentsInteractionException is dropped silently. Any other failure is logged and
        // switches the cart to its empty state.
        if (exception !is EvlaVikPaymentsInteractionException) {
            ZCrashLogger.logException(exception)
            viewModel.showEmptyState()
        }
    }
}
