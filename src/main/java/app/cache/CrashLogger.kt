/*
 * Routes handled exceptions to ZCrashLogger and exposes one shared instance as a static Java
 * field.
 */
package app.cache

import app.errors.ExceptionHandler
import com.zomato.commons.logging.ZCrashLogger

class CrashLogger : ExceptionHandler {
    override fun handleException(e: Throwable) {
        ZCrashLogger.logException(e)
    }

    companion object {
        @JvmField
        val instance = CrashLogger()
    }
}
