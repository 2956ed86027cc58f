/*
 * Coroutine exception handler that prints the stack trace of each exception it receives and then
 * logs it through ZCrashLogger. The caller chooses the context key.
 */
package app.lornevio.cart.viewmodel

import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines look up their exception handler under CoroutineExceptionHandler.Key, so only an
 * instance built with that key is used as the handler.
 */
class CrashLoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        ZCrashLogger.logException(exception)
    }
}
