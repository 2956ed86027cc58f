/*
 * Turns the cached device position into a list of nearby places. fetchNearbyLocations first checks
 * that LocationCacheManager is ready. It then sends the cached coordinates and accuracy to
 * LocationApi.fetchLocationFromApi and maps each poi of the answer into a ZomatoLocation for the
 * caller's Callback. Each path calls the callback exactly once: on a missing fix, on a non-2xx or
 * location-less answer, on a transport error, or with the mapped list.
 */
package app.consumer.location.search.nearby

import app.auth.token.NetworkUtils
import app.http.Callback
import app.location.LocationCacheManager
import app.location.api.LocationApi
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

/**
 * Reverse-geocodes the device position and offers the points of interest of the answer as
 * locations (each carrying the parent's city, place and poi list). Without a device fix it fails.
 */
class NearbyLocationsFetcherImpl : NearbyLocationsFetcher {
    /**
     * A new Retrofit service is created for each fetcher instance, at the same time as the
     * fetcher.
     */
    private val api: LocationApi = RetrofitHelper.createService(LocationApi::class.java)

    override fun fetchNearbyLocations(callback: Callback<List<ZomatoLocation>>) {
        // This check comes first so the cached coordinates are read only once a fix exists; when
        // it fails, no request is sent.
        if (!LocationCacheManager.isLocationReady()) {
            callback.onFailure(Throwable("Device location not ready"))
            return
        }
        val cache = LocationCacheManager.getInstance()
        val lat = cache.locationStore.latitude
        val lon = cache.locationStore.longitude
        // The same latitude and longitude fill both coordinate pairs. Accuracy is truncated by
        // toInt, e.g. 12.9 is sent as 12.
        api.fetchLocationFromApi(
            lat, lon, lat, lon, 0, false, false, cache.accuracy.toInt(), null, 0, 0, null,
            NetworkUtils.getVersionMap(), false, null, "nearby", null, null, null, null, null
        ).enqueue(object : retrofit2.Callback<LocationFromLatLngResponse> {
            override fun onResponse(call: Call<LocationFromLatLngResponse>, response: Response<LocationFromLatLngResponse>) {
                val parent = response.body()?.location
                // A 2xx answer whose body or location is missing fails the same way as a non-2xx
                // one.
                if (!response.isSuccessful || parent == null) {
                    callback.onFailure(Throwable("Invalid API response"))
                    return
                }
                // An answer without pois gives an empty list as a success, not a failure.
                callback.onSuccess(parent.pois.orEmpty().map { poi ->
                    ZomatoLocation().apply {
                        // Missing names become empty strings and missing coordinates become 0.0,
                        // so every row holds non-null values.
                        displayTitle = poi.name ?: ""
                        entityName = poi.name ?: ""
                        entityLatitude = poi.latitude ?: 0.0
                        entityLongitude = poi.longitude ?: 0.0
                        // Every row carries the parent's whole poi list, place and city, not just
                        // its own poi.
                        pois = parent.pois
                        place = parent.place
                        city = parent.city
                    }
                })
            }

            // Transport errors reach the caller unchanged.
            override fun onFailure(call: Call<LocationFromLatLngResponse>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
