package app.locale

import app.http.ConfigSource
import com.zomato.commons.logging.ZCrashLogger

/**
 * A class which helps in updating only the debug related settings.
 */
object DebugPrefUpdater {
    /**
     * Lists the keys applyDebugPref handles; any other key returns false.
     */
    @JvmField
    val DEBUG_KEYS: ArrayList<String> = arrayListOf(
        "network_version",
        "staging_server"
    )

    /**
     * Applies the debug preference.
     * @param prefs the shared prefs implementation.
     * @param key the preference key.
     * @param value the new value of the preference.
     * @return true if the stored value was changed, false otherwise.
     */
    @JvmStatic
    fun applyDebugPref(prefs: ConfigSource, key: String, value: String): Boolean {
        // Keys other than the two below fall through and report no change.
        when (key) {
            "network_version" -> {
                try {
                    val version = value.toInt()

                    // If the version is not changed, return false
                    if (prefs.platform == version) {
                        return false
                    }
                    prefs.timeout = version
                    return true
                } catch (e: NumberFormatException) {
                    // A non-numeric value is logged, prefs stay untouched and the method returns
                    // false.
                    ZCrashLogger.logException(e)
                }

            }
            "staging_server" -> {
                // If the server is not changed, return false
                if (prefs.region == value) {
                    return false
                }
                prefs.locale = value
                prefs.isAnalyticsEnabled = true
                return true
            }
        }
        return false
    }
}
