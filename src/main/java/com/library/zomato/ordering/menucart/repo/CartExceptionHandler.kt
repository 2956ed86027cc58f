/*
 * Handles uncaught exceptions in cart coroutines. Every exception is printed. Anything other than
 * a cancellation is also logged as a cart screen failure with the default cart error code, and the
 * repository's cart timestamp is reset.
 */
package com.library.zomato.ordering.menucart.repo

import app.actions.api.ScreenFailureLogger
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CartExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val repo: CartRepoImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Cancellations, such as those from job.cancel, are expected and only get printed.
        if (exception !is CancellationException) {
            ScreenFailureLogger.logScreenFailure(
                SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                exception.localizedMessage,
                "order/new_cart.json",
                OrderCustomErrorCodes.TEMP_CART_ERROR_DEFAULT.errorCode()
                    + ", "
                    + OrderCustomErrorCodes.TEMP_CART_ERROR_DEFAULT.errorMessage()
            )
            repo.resetCartTimestamp()
        }
    }
}
