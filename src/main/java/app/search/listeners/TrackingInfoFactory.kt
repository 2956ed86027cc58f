/*
 * Builds a location post body for search requests from whatever the location cache holds when it
 * is called.
 */
package app.search.listeners

import app.location.LocationCacheManager
import f.a.a.a.e.app.search.SearchApi

/**
 * Creates a LocationPostBody from the cached location information
 */
object TrackingInfoFactory {
    fun createTrackingInfo(): SearchApi.SearchUrls.LocationPostBody {
        // Place fields fall back to empty strings when no place is cached, while entity and city
        // ids are sent in their string form. The values are read at call time, so each call
        // reflects the current cache.
        return SearchApi.SearchUrls.LocationPostBody(
            entityType = LocationCacheManager.entityType,
            entityId = LocationCacheManager.entityId.toString(),
            placeType = LocationCacheManager.place?.placeType ?: "",
            placeId = LocationCacheManager.place?.placeId ?: "",
            placeName = LocationCacheManager.place?.placeName ?: "",
            cellId = LocationCacheManager.place?.placeCellId ?: "",
            cityId = LocationCacheManager.cityId.toString()
        )
    }
}
