package app.client.main.config

import android.app.Activity
import app.http.NetworkConfig
import app.resources3.PrefsHelper

/**
 * Applies the network settings a link overrode (see NetworkConfigOverrides): an overridden server
 * becomes the API base URL. Then the [Callback] is told.
 */
object ConfigApplier {

    interface Callback {
        fun onConfigApplied()
    }

    @JvmStatic
    fun apply(activity: Activity, callback: Callback) {
        val server = PrefsHelper.getString("network_override_server", "")
        if (server.isNotEmpty()) NetworkConfig.setBaseUrl(server)
        if (!activity.isFinishing) callback.onConfigApplied()
    }
}
