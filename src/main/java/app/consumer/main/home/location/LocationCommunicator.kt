package app.consumer.main.home.location

import android.app.Activity
import android.content.Intent
import app.navigation.ActionHandlers
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

/**
 * What location code shares with the rest of the app: the [state] routers set (e.g. that the home
 * was opened from a deeplink) and the location search screen's intent, built by the app's
 * navigator.
 */
class LocationCommunicator {

    class State {
        /** Set when a deeplink opened the home (or a page over it) rather than the launcher. */
        @JvmField
        var openedFromDeeplink: Boolean = false
    }

    @JvmField
    val state = State()

    /** The location search screen for [starterConfig]; null while no navigator is registered. */
    fun getLocationSearchIntent(activity: Activity, starterConfig: LocationSearchActivityStarterConfig): Intent? =
        ActionHandlers.activityNavigator?.createLocationSearchIntent(activity, starterConfig)
}
