package app.client.main.debug

import app.base.commons.network.NetworkPreferences
import app.resources3.PrefsHelper

/** Network settings a test link may override ("key=value" path segments), kept in the preferences. */
object NetworkConfigOverrides {
    @JvmStatic
    fun apply(preferences: NetworkPreferences, key: String, value: String) {
        PrefsHelper.putString("network_override_$key", value)
    }
}
