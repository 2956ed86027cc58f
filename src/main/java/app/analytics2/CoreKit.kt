package app.analytics2

import android.content.Context
import app.tracing.filter.StringMatcher
import okhttp3.CookieJar

/**
 * The app's core settings and hooks, set up at start: the application context, the bridge to the
 * app, and the MQTT broker address (setting `app.mqtt.url`, default the local broker).
 */
class CoreKit private constructor() {

    /** What the core asks of the app. */
    interface Bridge {
        /** Sync tasks still waiting; each tells which worker may finish it. */
        fun getPendingSyncItems(): MutableList<StringMatcher>?
        fun getCookieJar(): CookieJar?

        /** Opens the login screen over [activity] (the session is no longer valid); none by default. */
        fun startLogin(activity: android.app.Activity?) {}
    }

    var context: Context? = null
    var bridge: Bridge = NO_BRIDGE
    var mqttServerUri: String = System.getProperty("app.mqtt.url") ?: DEFAULT_MQTT_URI

    /** Reads the settings again; the context and the app's bridge stay. */
    fun reset() {
        mqttServerUri = System.getProperty("app.mqtt.url") ?: DEFAULT_MQTT_URI
    }

    companion object {
        const val DEFAULT_MQTT_URI = "tcp://localhost:1883"

        private val NO_BRIDGE = object : Bridge {
            override fun getPendingSyncItems(): MutableList<StringMatcher>? = null
            override fun getCookieJar(): CookieJar? = null
        }

        private val shared by lazy { CoreKit() }

        @JvmStatic
        fun getInstance(): CoreKit = shared
    }
}
