/*
 * Abstraction over the network calls used by the location search flow: looking up a ZomatoLocation
 * and searching by free text. Both report through an app Callback instead of exposing Retrofit
 * callbacks.
 */
package app.location.search.api

import app.http.Callback
import app.location.search2.LocationSearchPresenter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import retrofit2.Call

interface LocationSearchApi {
    fun fetchLocationFromLatLng(
        resId: Int?,
        location: ZomatoLocation,
        isAddressFlow: Boolean?,
        source: String?,
        callback: Callback<in LocationFromLatLngResponse>
    )

    /**
     * Unlike the lookup, search returns its Call, so the caller can keep or cancel it; results
     * arrive as a SearchResponse.
     */
    fun searchLocations(
        query: String,
        cityId: Int?,
        addressId: Int?,
        type: SearchType,
        isAddressLocation: Boolean?,
        callback: Callback<in LocationSearchPresenter.SearchResponse>
    ): Call<LocationSearchResultsResponse?>?
}
