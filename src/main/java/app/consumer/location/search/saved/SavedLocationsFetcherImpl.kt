/*
 * Wraps two LocationApi calls for the location search screen. fetchSavedLocations sends the cached
 * position, or nulls, with the version map and hands the response's locations list to the
 * callback. deleteLocation sends the id and hands back the ApiStatus body. In both calls, a
 * non-2xx status or a missing body becomes an "Invalid API response" failure, and transport errors
 * pass through unchanged.
 */
package app.consumer.location.search.saved

import app.auth.token.NetworkUtils
import app.http.Callback
import app.location.LocationCacheManager
import app.location.api.LocationApi
import app.location.model.UserLocationsResponse
import app.network.metrics.ApiStatus
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

/**
 * Reads and removes the user's saved locations through [LocationApi]. The device position is sent
 * only once the cached location is ready (as the other location calls do).
 */
class SavedLocationsFetcherImpl : SavedLocationsFetcher {
    private val api: LocationApi = RetrofitHelper.createService(LocationApi::class.java)

    override fun fetchSavedLocations(callback: Callback<List<ZomatoLocation>>) {
        // Readiness is read once, so latitude, longitude and accuracy are either all sent or all
        // null.
        val ready = LocationCacheManager.isLocationReady()
        // The store is read even when the fix is not ready, but its values are used only when
        // ready is true.
        val store = LocationCacheManager.getInstance().locationStore
        api.fetchUserLocations(
            if (ready) store.latitude else null,
            if (ready) store.longitude else null,
            if (ready) LocationCacheManager.getInstance().accuracy.toInt() else null,
            NetworkUtils.getVersionMap()
        ).enqueue(object : retrofit2.Callback<UserLocationsResponse> {
            override fun onResponse(call: Call<UserLocationsResponse>, response: Response<UserLocationsResponse>) {
                val locations = response.body()?.locations
                // An empty list still counts as success; only a missing list or a non-2xx status
                // fails.
                if (response.isSuccessful && locations != null) callback.onSuccess(locations)
                else callback.onFailure(Throwable("Invalid API response"))
            }

            override fun onFailure(call: Call<UserLocationsResponse>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

    override fun deleteLocation(id: Int, callback: Callback<ApiStatus>) {
        // Nothing local is removed here; the caller learns the outcome only through the callback.
        api.removeUserLocation(NetworkUtils.getVersionMap(), id).enqueue(object : retrofit2.Callback<ApiStatus> {
            override fun onResponse(call: Call<ApiStatus>, response: Response<ApiStatus>) {
                val status = response.body()
                // The ApiStatus body is passed on without reading its fields. Any 2xx answer with
                // a body arrives through onSuccess, whatever status it holds.
                if (response.isSuccessful && status != null) callback.onSuccess(status)
                else callback.onFailure(Throwable("Invalid API response"))
            }

            override fun onFailure(call: Call<ApiStatus>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
