/*
 * Handles uncaught coroutine exceptions for the menu repository by logging each one as a menu
 * parse crash. It then launches a coroutine through the repository to report the failure.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.MenuDataParserException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MenuRepoImplExceptionHandler(private val menuRepo: MenuRepoImpl) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message becomes an empty string, so the wrapper always gets a non-null
        // message.
        ZCrashLogger.logException(MenuDataParserException(exception.message ?: "", exception))
        menuRepo.launchCoroutine {
            menuRepo.onFailure(exception)
        }
    }
}
