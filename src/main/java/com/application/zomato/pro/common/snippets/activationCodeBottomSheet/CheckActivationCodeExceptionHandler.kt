/*
 * Handles uncaught failures from activation-code checks: it logs the exception to the crash
 * logger, then shows the bottom sheet's fallback message on the main thread, since passing null
 * makes showMessage use its default string.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CheckActivationCodeExceptionHandler(private val fragment: ProActivationCodeBottomSheet) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        fragment.launch(Dispatchers.Main) {
            fragment.showMessage(null)
        }
    }
}
