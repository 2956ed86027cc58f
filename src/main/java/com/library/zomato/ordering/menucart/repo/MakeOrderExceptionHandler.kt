/*
 * Handles uncaught exceptions in make-order coroutines. Every exception is printed. Any
 * non-cancellation exception is also logged as a make-order screen failure, and the repository is
 * told to post a make-order error with an empty message.
 */
package com.library.zomato.ordering.menucart.repo

import app.actions.api.ScreenFailureLogger
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MakeOrderExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val repo: CartRepoImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Cancellations are printed but never reported as failures or errors.
        if (exception !is CancellationException) {
            ScreenFailureLogger.logScreenFailure(
                SCREEN_FAILURE_TYPE.MAKE_ORDER_SCREEN_FAILURE,
                exception.localizedMessage,
                "order/make.json",
                "Make order failed, caught in exception handler"
            )
            repo.postMakeOrderError("")
        }
    }
}
