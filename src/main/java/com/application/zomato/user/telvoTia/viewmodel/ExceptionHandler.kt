/*
 * Coroutine exception handler for TelvoTiaVMImpl loads. It logs any uncaught failure, then posts
 * error overlay data whose retry action calls clearState to start the load again.
 */
package com.application.zomato.user.telvoTia.viewmodel

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandler(key: CoroutineContext.Key<*>, val impl: TelvoTiaVMImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        // postValue is used because this handler can run on a background dispatcher thread.
        impl.overlayData.postValue(DineUtils.getErrorOverlayData { impl.clearState() })
    }
}
