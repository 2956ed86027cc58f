package com.library.zomato.ordering.tracking

import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import app.location.LocationCacheManager
import app.resources3.PrefsHelper
import com.zomato.commons.logging.ZCrashLogger

/**
 * Sends the home pages' analytics events: each carries the user and time, and the user's current
 * location (city, entity, place and coordinates).
 */
object HomeTrackingHelper {

    /** Adds the common and location params and dispatches [event]; a location not yet known is left out. */
    fun track(event: AnalyticEvent) {
        addCommonParams(event)
        try {
            addLocationParams(event)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        AnalyticsManager.getInstance().dispatchEvent(event)
    }

    fun addCommonParams(event: AnalyticEvent) {
        event.eventData["UserId"] = PrefsHelper.getInt("uid", 0).toString()
        event.eventData["Timestamp"] = System.currentTimeMillis().toString()
    }

    /** Throws when the location cache is not set up yet. */
    fun addLocationParams(event: AnalyticEvent) {
        event.eventData["CityId"] = LocationCacheManager.cityId.toString()
        event.eventData["EntityId"] = LocationCacheManager.entityId.toString()
        event.eventData["EntityType"] = LocationCacheManager.entityType
        event.eventData["PlaceId"] = LocationCacheManager.place?.placeId ?: ""
        event.eventData["Latitude"] = LocationCacheManager.latitude.toString()
        event.eventData["Longitude"] = LocationCacheManager.longitude.toString()
    }
}
