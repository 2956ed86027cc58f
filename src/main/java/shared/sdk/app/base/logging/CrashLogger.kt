package shared.sdk.app.base.logging

/**
 * Where the UI kit's views report exceptions they catch and carry on from. Nothing is reported
 * until the app sets [crashLogProvider].
 */
object CrashLogger {

    @JvmStatic
    var crashLogProvider: CrashLogProvider? = null

    /** Receives the exceptions the kit reports. */
    interface CrashLogProvider {
        fun logException(throwable: Throwable)
    }
}
