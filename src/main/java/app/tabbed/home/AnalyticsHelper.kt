package app.tabbed.home

import app.analytics.AppAnalytics
import app.commons.network.JsonUtils
import app.tracking.Tracker
import app.tracking.events.TrackingEvent
import app.ui.analytics.trackClickEvent
import app.ui.tracking.ClickEvent
import java.util.HashMap
import java.util.UUID

object AnalyticsHelper {
    /**
     * Set in init, so it is always assigned once the object is used.
     */
    lateinit var sessionId: String
    var eventCount: Int = 0
    var lastEventId: String = "0"
    var isEnabled: Boolean = false

    init {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * Omitted values default to empty strings, while explicit nulls pass through unchanged.
     */
    fun logEvent(
        eventName: String?,
        value1: String? = "",
        value2: String? = "",
        value3: String? = "",
        value4: String? = "",
        value5: String? = ""
    ) {
        val event = TrackingEvent.builder().apply {
            this.eventName = eventName
            this.value1 = value1
            this.value2 = value2
            this.value3 = value3
            this.value4 = value4
            this.value5 = value5
        }.build()
        // Fails fast if the session id was never initialised
        sessionId
        Tracker.trackEvent(event, "")
    }

    fun trackPhotoPermission(camera: Boolean) {
        logEvent("current_photo_permission", if (camera) "all_access" else "none")
    }

    fun trackTap(tabClickEvent: ClickEvent?, data: Map<String, String>?) {
        // The whole map is sent as one JSON string under "var1".
        val jsonString: String = JsonUtils.mapToJson(data)
        val eventData = HashMap<String, String>()
        eventData["var1"] = jsonString
        trackClickEvent(AppAnalytics.tracker, tabClickEvent, "tap", eventData)
    }

    /** How many device location fetches have failed in this run; sent with the location events. */
    @JvmStatic
    var locationFailCount: Int = 0

    /** A cached location was found farther than the accuracy cutoff from the fresh fix, by [distance] metres. */
    @JvmStatic
    fun logInaccurateCacheUsed(distance: String) {
        logEvent("inaccurate_cache_used", distance)
    }
}
