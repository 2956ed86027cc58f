package app.gms.crash

import com.zomato.commons.logging.ZCrashLogger

/**
 * The app's crash reporter. Keys that describe the session, set through its [core], are written
 * to the crash log's trail, which goes with a crash report.
 */
class CrashReporter private constructor() {

    @JvmField
    val core = Core()

    class Core {
        fun setCustomKey(key: String, value: String?) {
            ZCrashLogger.log("$key=$value")
        }
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
