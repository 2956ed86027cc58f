/*
 * Logs every uncaught coroutine exception through ZCrashLogger; the caller supplies the key under
 * which this element sits in the coroutine context.
 */
package app.pro.network

import com.zomato.commons.logging.ZCrashLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ProExceptionHandler (key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
    }

}
