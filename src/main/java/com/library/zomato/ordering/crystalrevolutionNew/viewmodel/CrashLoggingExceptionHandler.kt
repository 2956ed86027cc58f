/*
 * Handles uncaught coroutine exceptions by passing each one to ZCrashLogger and doing nothing
 * more; the caller supplies the context key that coroutines use to find this handler.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CrashLoggingExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
    }
}
