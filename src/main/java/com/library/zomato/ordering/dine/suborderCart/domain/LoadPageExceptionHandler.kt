/*
 * Handles uncaught exceptions from coroutines that carry it in their context. It logs each
 * exception to the crash logger, then reports a ResponseFailed error through the view model's
 * action handler.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import app.core.ordering.dine.cart.action.models.ActionError
import com.zomato.commons.logging.ZCrashLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so any coroutine context holding this
 * element sends its uncaught exceptions here.
 */
class LoadPageExceptionHandler(private val viewModel: DineSuborderCartViewModelImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        viewModel.actionHandler.handleActionError(
            ActionError.ResponseFailed {
                // Retry callback passed with the error, which reloads the page.
                viewModel.reloadPage()
            })
    }

}
