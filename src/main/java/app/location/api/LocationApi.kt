/*
 * Declares the Retrofit endpoints for location work: turning a coordinate into a location, listing
 * and loading stored locations and addresses, and saving, removing or acting on them. Each method
 * returns an unstarted retrofit2.Call, so the caller decides when to enqueue or cancel it. The
 * repository below enqueues the lookup, address and save calls, and cancels a lookup once a newer
 * one replaces it. GET methods put every argument in the URL query. The POST methods are
 * form-encoded, so their @Field values go in the body while any @QueryMap stays in the URL.
 */
package app.location.api

import app.location.model.PredictedAddressResponse
import app.location.model.ResponseWrapper
import app.location.model.UserLocationsResponse
import app.network.metrics.ApiStatus
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LocationApi {
    /**
     * Retrofit drops null query values, so nullable arguments such as device_lat, timestamp or
     * page_type reach the server only when known. should_check_for_address is an Int, so the
     * caller must map its flag to 1 or 0.
     */
    @GET("tabbed/location")
    public fun fetchLocationFromApi(
            @Query("lat") lat: Double, @Query("lon") lon: Double, @Query("device_lat") deviceLat: Double?,
            @Query("device_lon") deviceLon: Double?, @Query("res_id") resId: Int,
            @Query("is_manual_auto_detect") isManualAutoDetect: Boolean,
            @Query("force_auto_detect") forceAutoDetect: Boolean,
            @Query("horizontal_accuracy") horizontalAccuracy: Int, @Query("timestamp") timestamp: String?,
            @Query("should_check_for_address") shouldCheckForAddress: Int, @Query("address_id") addressId: Int,
            @Query("force_entity_name") forceEntityName: String?, @QueryMap params: Map<String, String>,
            @Query("is_address_flow") isAddressFlow: Boolean, @Query("location_type") locationType: String?,
            @Query("source") source: String?, @Query("is_map_moved") isMapMoved: Boolean?,
            @Query("page_type") pageType: String?,
            @Query("postback_params") postbackParams: String?,
            @Query("force_entity_title") forceEntityTitle: String?,
            @Query("force_entity_subtitle") forceEntitySubtitle: String?
    ): retrofit2.Call<LocationFromLatLngResponse>

    /**
     * All four arguments may be null; a null device coordinate or accuracy is left out of the
     * query.
     */
    @GET("tabbed/user_locations/fetch_user_locations")
    fun fetchUserLocations(
        @Query("device_lat") deviceLat: Double?,
            @Query("device_lon") deviceLon: Double?,
            @Query("horizontal_accuracy") horizontalAccuracy: Int?,
            @QueryMap
            params: Map<String, String>?): retrofit2.Call<UserLocationsResponse>

    /**
     * The payload is nested under a "response" key, which ResponseWrapper unpacks before the
     * caller sees it.
     */
    @GET("order/address/get_user_address.json")
    fun fetchUserAddress(@QueryMap params: Map<String, String>?, @Query("address_id") addressId: Int): retrofit2.Call<ResponseWrapper<PredictedAddressResponse>>

    /**
     * Every named field is a String, so the caller converts coordinates and ids; pairs from
     * locationParams are added as further form fields.
     */
    @POST("tabbed/user_locations/save_user_location")
    @FormUrlEncoded
    fun saveUserLocation(@Field("lat") lat: String?, @Field("lon") lon: String?,
                         @Field("entity_id") entityId: String?, @Field("entity_type") entityType: String?,
                         @Field("entity_name") entityName: String?, @Field("alias") alias: String?,
                         @Field("location_id") locationId: String?, @Field("address_id") addressId: String?, @FieldMap locationParams: Map<String, String>): retrofit2.Call<SaveLocationResponse>

    /**
     * params go in the URL query, while location_id is the only body field.
     */
    @POST("tabbed/user_locations/remove_user_location")
    @FormUrlEncoded
    fun removeUserLocation(@QueryMap params: Map<String, String>?, @Field("location_id") location_id: Int): retrofit2.Call<ApiStatus>

    /**
     * type and address_id are sent in the form body, and Retrofit omits either one when it is
     * null.
     */
    @POST("tabbed/prompt_action")
    @FormUrlEncoded
    fun promptAction(@QueryMap params: Map<String, String>, @Field("type") type: String?, @Field("address_id") addressId: String?): retrofit2.Call<ApiStatus>
}
