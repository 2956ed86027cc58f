package app.analytics2

import com.clevertap.android.sdk.CleverTapAPI
import com.zomato.commons.common.CleverTapEvent

/** The app's CleverTap bridge: user-profile pushes go to the CleverTap client when one is set up. */
object EventTracker {
    /** The CleverTap client; null until the SDK is set up, and then nothing is pushed. */
    @JvmStatic
    var cleverTapApi: CleverTapAPI? = null

    @JvmStatic
    fun pushProfile(profile: CleverTapEvent.ProfilePropertiesMap) {
        cleverTapApi?.pushProfile(profile.toMap())
    }

    /** Sends [event] with its properties to CleverTap, when the client is set up. */
    @JvmStatic
    fun track(event: CleverTapEvent) {
        cleverTapApi?.pushEvent(event.eventName, HashMap<String, Any>(event.properties))
    }

    /** The tracker itself, for callers that reach it as `EventTracker.instance`. */
    @JvmStatic
    val instance: EventTracker
        get() = this

    /** Pushes a named event with its properties to CleverTap (nothing while no client is set). */
    @JvmStatic
    fun sendEvent(event: CleverTapEvent) {
        cleverTapApi?.pushEvent(event.eventName, HashMap<String, Any>(event.properties))
    }
}
