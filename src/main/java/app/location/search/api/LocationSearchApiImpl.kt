/*
 * Implements the two location calls on top of a Retrofit service. Each request gets device
 * coordinates from LocationCacheManager when a location is ready, plus a version map from
 * NetworkUtils. Each method cancels the previous call of its kind before starting a new one, so
 * one instance keeps at most one lookup and one search in flight. Responses go through private
 * ApiCallback adapters. The lookup reports problems as failures, while search turns every outcome,
 * failures and non-success statuses included, into a SearchResponse passed to onSuccess.
 */
package app.location.search.api

import app.auth.token.NetworkUtils
import app.http.Callback
import f.b.g.g.livedata.ApiCallback
import app.location.LocationCacheManager
import app.location.search2.LocationSearchPresenter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class LocationSearchApiImpl : LocationSearchApi {
    private val api: LocationApiService =
        RetrofitHelper.createService(LocationApiService::class.java)
    /**
     * The latest search and lookup calls, kept so that the next request of the same kind can
     * cancel them before replacing them.
     */
    private var searchCall: Call<LocationSearchResultsResponse?>? = null
    private var locationCall: Call<LocationFromLatLngResponse?>? = null
    override fun fetchLocationFromLatLng(
        resId: Int?,
        location: ZomatoLocation,
        isAddressLocation: Boolean?,
        source: String?,
        callback: Callback<in LocationFromLatLngResponse>
    ) {
        // Read once so that the three device fields below agree; when no location is ready they
        // are sent as null, null and an accuracy of -1, because the accuracy parameter cannot be
        // null.
        val isLocationSet = LocationCacheManager.isLocationReady()
        // Cancelling first stops an older, slower lookup from reporting after a newer one: its
        // failure path checks isCanceled and stays silent.
        locationCall?.cancel()
        // The arguments are positional, so their order must match LocationApiService exactly:
        // locationType fills location_type, and source fills source.
        locationCall = api.fetchLocationFromLatLng(
            resId,
            location.getLocationParams(),
            isAddressLocation,
            location.locationType,
            source,
            if (isLocationSet) LocationCacheManager.getInstance().locationStore.latitude else null,
            if (isLocationSet) LocationCacheManager.getInstance().locationStore.longitude else null,
            if (isLocationSet) LocationCacheManager.getInstance().accuracy.toInt() else -1,
            location.entityTitle,
            location.entitySubtitle,
            NetworkUtils.getVersionMap()
        )
        // The service declares a nullable Call; if it is null, nothing is enqueued and the
        // callback is never invoked.
        locationCall?.enqueue(LocationFromLatLngCallback(callback))
    }

    override fun searchLocations(
        query: String,
        cityId: Int?,
        addressId: Int?,
        type: SearchType,
        isAddressLocation: Boolean?,
        callback: Callback<in LocationSearchPresenter.SearchResponse>
    ): Call<LocationSearchResultsResponse?>? {
        // Here readiness gates only device_lat and device_lon; lat and lon come from the cache
        // fields whenever those are non-null.
        val isLocationSet = LocationCacheManager.isLocationReady()
        searchCall?.cancel()
        // City id 0 means no city, so city_id is left out of the request: 0 becomes null, while 4
        // stays 4, and null stays null.
        val cityIdToUse = if (cityId == 0) null else cityId
        // The entity_id and entity_type filters also come from LocationCacheManager, not from the
        // caller.
        searchCall = api.searchLocations(
            query,
            cityIdToUse,
            addressId,
            type.locationSearchType,
            if (LocationCacheManager.latitude != null) LocationCacheManager.latitude else null,
            if (LocationCacheManager.longitude != null) LocationCacheManager.longitude else null,
            if (isLocationSet) LocationCacheManager.getInstance().locationStore.latitude else null,
            if (isLocationSet) LocationCacheManager.getInstance().locationStore.longitude else null,
            isAddressLocation,
            LocationCacheManager.entityId,
            LocationCacheManager.entityType,
            NetworkUtils.getVersionMap()
        )
        searchCall?.enqueue(LocationSearchCallback(callback))
        // The same Call is kept in searchCall, so it is cancelled either by the caller or by the
        // next search.
        return searchCall
    }

    /**
     * Adapts lookup results: only a non-null body with status "success" reaches onSuccess, and
     * every other outcome becomes onFailure unless the call was cancelled.
     */
    private class LocationFromLatLngCallback(private val callback: Callback<in LocationFromLatLngResponse>) :
        ApiCallback<LocationFromLatLngResponse?>() {
        override fun onFailureImpl(call: Call<LocationFromLatLngResponse?>, t: Throwable) {
            if (!call.isCanceled) callback.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<LocationFromLatLngResponse?>,
            response: Response<LocationFromLatLngResponse?>
        ) {
            // A missing body makes the safe call yield null, which is not "success", so null
            // bodies and any other status, such as null or "failure", take this branch.
            if (response.body() == null || response.body()?.status != "success") {
                val error = Throwable("Invalid API response")
                if (!call.isCanceled) callback.onFailure(error)
                return
            }
            // The !! cannot throw, because the check above has already returned on a null body.
            callback.onSuccess(response.body()!!)
        }
    }

    /**
     * Adapts search results so the caller only ever sees onSuccess with a SearchResponse; the
     * fourth argument is false on every failure path and true only for status "success".
     */
    private class LocationSearchCallback(private val callback: Callback<in LocationSearchPresenter.SearchResponse>) :
        ApiCallback<LocationSearchResultsResponse?>() {
        override fun onFailureImpl(call: Call<LocationSearchResultsResponse?>, t: Throwable) {
            // A network failure becomes a response with no suggestions, no HTTP code and the
            // exception message in the status position; a cancelled call reports nothing.
            if (!call.isCanceled) callback.onSuccess(
                LocationSearchPresenter.SearchResponse(
                    null,
                    null,
                    t.message,
                    false,
                    false,
                    null,
                    null,
                    null
                )
            )
        }

        override fun onResponseImpl(
            call: Call<LocationSearchResultsResponse?>,
            response: Response<LocationSearchResultsResponse?>
        ) {
            val body = response.body()
            // A null body lands here too, since the safe call makes the status null.
            if (body?.status != "success") {
                // Failed statuses still carry the HTTP code, shouldRetainResults, the empty-result
                // text and both top-snippet lists, with a null suggestion list;
                // shouldRetainResults counts as true only when the body says exactly true.
                callback.onSuccess(
                    LocationSearchPresenter.SearchResponse(
                        null,
                        response.code(),
                        body?.status,
                        false,
                        body?.shouldRetainResults == true,
                        if (body?.emptyResultError != null) body?.emptyResultError?.text else null,
                        body?.topSearchSnippets,
                        body?.topSearchSnippetsV2
                    )
                )
                return
            }
            // On success a missing suggestion list becomes an empty ArrayList, so null suggestions
            // appear only on failure paths.
            callback.onSuccess(
                LocationSearchPresenter.SearchResponse(
                    if (body?.locationSuggestions != null) body?.locationSuggestions else ArrayList(),
                    response.code(),
                    body?.status,
                    true,
                    body?.shouldRetainResults == true,
                    if (body?.emptyResultError != null) body?.emptyResultError?.text else null,
                    body?.topSearchSnippets,
                    body?.topSearchSnippetsV2
                )
            )
        }
    }
}
