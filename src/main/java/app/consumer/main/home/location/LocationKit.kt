package app.consumer.main.home.location

import android.location.Location
import app.analytics2.SingleLiveEvent
import app.location.LocationCacheManager
import app.location.LocationObserver
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * The home's device-location client. A fetch registers the listener with [LocationCacheManager]'s
 * device observers and starts a location fetch there; the listener then hears onLocationUpdated or
 * onLocationError, and removes itself with [removeListener]. [locationData] holds the locations
 * other screens handed over (login, splash) and the last device fix.
 */
class LocationKit private constructor() {

    /** Locations known before the home asks the device, and the home's cache flags. */
    class LocationData {
        /** A location picked during login; used instead of a device fix when set. */
        var loginLocation: Location? = null

        /** A location fixed on the splash screen; used when there is no login location. */
        var splashLocation: Location? = null

        /** Whether the user picked a location while a refresh was still running. */
        var locationSelectedBeforeRefresh: Boolean = false

        /** Fires when a fresh fix shows the cached home location was too far off. */
        val cacheInvalidatedEvent: SingleLiveEvent<Void> = SingleLiveEvent()

        /** Latitude of the last device fix; 0 before any. */
        val latitude: Double
            get() = ZomatoApp.instance.locationListener.location?.latitude ?: 0.0

        /** Longitude of the last device fix; 0 before any. */
        val longitude: Double
            get() = ZomatoApp.instance.locationListener.location?.longitude ?: 0.0
    }

    val locationData = LocationData()

    /** Starts a device location fetch and tells [listener] its result. */
    fun fetchLocation(listener: LocationObserver) {
        val manager = LocationCacheManager.getInstance()
        manager.addDeviceLocationObserver(listener)
        manager.startLocationFetch()
    }

    /** Stops telling [listener] about device locations. */
    fun removeListener(listener: LocationObserver) {
        LocationCacheManager.getInstance().removeDeviceLocationObserver(listener)
    }

    companion object {
        private val instance = LocationKit()

        @JvmStatic
        fun getInstance(): LocationKit = instance

        /** The location the app currently shows; null before one is chosen. */
        @JvmStatic
        fun getCurrentLocation(): ZomatoLocation? = LocationCacheManager.currentLocation

        /**
         * The label of the current location for the home header: its display title, or, when
         * [useEntityName] and the title is blank, its entity name; "" without a location.
         */
        @JvmStatic
        fun getLocationLabel(useEntityName: Boolean): String {
            val location = getCurrentLocation() ?: return ""
            val title = location.displayTitle
            return if (!title.isNullOrBlank()) title else if (useEntityName) location.entityName else ""
        }

        /** The city id of the current location; 0 without a location or city. */
        @JvmStatic
        fun getSelectedCityId(): Int = getCurrentLocation()?.cityId ?: 0

        /** The city of the current location; null without one. */
        @JvmStatic
        fun getCurrentCity(): com.library.zomato.ordering.location.model.City? = getCurrentLocation()?.city

        private val communicator = LocationCommunicator()

        /** The link from location code to the screens and state outside it (routers use it). */
        @JvmStatic
        fun getCommunicator(): LocationCommunicator = communicator
    }
}
