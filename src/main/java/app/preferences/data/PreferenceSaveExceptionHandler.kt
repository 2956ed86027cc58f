/*
 * Coroutine exception handler for preference saving: it logs each uncaught exception to the crash
 * logger and reports failure to the helper's callback, unless the helper already marked the save
 * completed.
 */
package app.preferences.data

import com.library.zomato.ordering.preferences.domain.UserPreferenceSaveHelper
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller supplies the context key this element is stored under.
 */
class PreferenceSaveExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val helper: UserPreferenceSaveHelper
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        // Checking completed keeps a failure report from following a save already marked done.
        if (helper.completed.get().not()) {
            helper.callbackRef.get()?.onFailure()
        }
    }
}
