/*
 * Retrofit endpoint definitions for two lookups: turning a location into geodata and searching
 * locations by text. Each method returns a Call that has not started; the caller enqueues or
 * cancels it. Retrofit leaves out any @Query argument passed as null, so an optional filter is
 * dropped from the URL rather than sent empty.
 */
package app.location.search.api

import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Both methods take a commonParams map as their last argument; the search narrows the text q by
 * optional city, address, coordinate and entity fields.
 */
internal interface LocationApiService {
    /**
     * The location itself goes in through the locationParams map; horizontal_accuracy is a
     * non-null Int, so it is always sent, unlike the nullable arguments around it.
     */
    @GET("tabbed/location_geodata")
    fun fetchLocationFromLatLng(
        @Query("res_id") resId: Int?,
        @QueryMap locationParams: Map<String, String?>?,
        @Query("is_address_flow") isAddressFlow: Boolean?,
        @Query("location_type") locationType: String?,
        @Query("source") source: String?,
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @Query("horizontal_accuracy") horizontalAccuracy: Int,
        @Query("force_entity_title") entityTitle: String?,
        @Query("force_entity_subtitle") entitySubtitle: String?,
        @QueryMap commonParams: Map<String, String?>?
    ): Call<LocationFromLatLngResponse?>?

    @GET("tabbed/location_search.json")
    fun searchLocations(
        @Query("q") query: String,
        @Query("city_id") cityId: Int?,
        @Query("address_id") addressId: Int?,
        @Query("type") type: String?,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @Query("is_address_flow") isAddressFlow: Boolean?,
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @QueryMap commonParams: Map<String, String?>?
    ): Call<LocationSearchResultsResponse?>?
}
