/*
 * Coroutine exception handler that logs any uncaught exception to the crash logger and publishes
 * it as an error resource on the repo's tab tag live data.
 */
package app.tabbed.home

import com.application.zomato.tabbed.home.HomeRepo
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeExceptionHandler(key: CoroutineContext.Key<*>, val repo: HomeRepo) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        // postValue can be called from any thread the handler runs on; a null exception message
        // becomes an empty error string.
        repo.
            tabTagData.postValue(
                Resource.error(exception.message ?: "")
            )
    }
}
