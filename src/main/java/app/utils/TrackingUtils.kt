package app.utils

import app.tracking.Tracker
import app.tracking.events.TrackingEvent

/** Tracking of the home screen's requests. */
object TrackingUtils {

    /** A fresh event builder. */
    @JvmStatic
    fun newEventBuilder(): TrackingEvent.Builder = TrackingEvent.builder()

    /** Tracks one home request with what it was asked for (empty values are sent as ""). */
    @JvmStatic
    fun trackHomeRequest(
        city: String?,
        openGraphCityId: String?,
        source: String?,
        latitude: String?,
        longitude: String?,
        timestamp: String?
    ) {
        val builder = newEventBuilder()
        builder.eventName = "HomeRequest"
        builder.value1 = city.orEmpty()
        builder.value2 = openGraphCityId.orEmpty()
        builder.value3 = source.orEmpty()
        builder.value4 = latitude.orEmpty()
        builder.value5 = longitude.orEmpty()
        builder.value6 = timestamp.orEmpty()
        Tracker.trackEvent(builder.build(), "")
    }
}
