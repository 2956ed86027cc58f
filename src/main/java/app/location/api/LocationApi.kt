package app.location.api

import app.location.model.PredictedAddressResponse
import app.location.model.ResponseWrapper
import app.location.model.UserLocationsResponse
import app.network.metrics.ApiStatus
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse
import retrofit2.http.Field as c
import retrofit2.http.FieldMap as d
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u

interface LocationApi {
    /**
     * lat/lon is the requested point, while device_lat/device_lon carry the cached device position
     * and are null until it is ready. should_check_for_address is an Int, 1 or 0, not a Boolean.
     */
    @f_2("tabbed/location")
    public fun fetchLocationFromApi(
            @t("lat") lat: Double, @t("lon") lon: Double, @t("device_lat") deviceLat: Double?,
            @t("device_lon") deviceLon: Double?, @t("res_id") resId: Int,
            @t("is_manual_auto_detect") isManualAutoDetect: Boolean,
            @t("force_auto_detect") forceAutoDetect: Boolean,
            @t("horizontal_accuracy") horizontalAccuracy: Int, @t("timestamp") timestamp: String?,
            @t("should_check_for_address") shouldCheckForAddress: Int, @t("address_id") addressId: Int,
            @t("force_entity_name") forceEntityName: String?, @u params: Map<String, String>,
            @t("is_address_flow") isAddressFlow: Boolean, @t("location_type") locationType: String?,
            @t("source") source: String?, @t("is_map_moved") isMapMoved: Boolean?,
            @t("page_type") pageType: String?,
            @t("postback_params") postbackParams: String?,
            @t("force_entity_title") forceEntityTitle: String?,
            @t("force_entity_subtitle") forceEntitySubtitle: String?
    ): retrofit2.Call<LocationFromLatLngResponse>

    /**
     * Every argument is nullable, including the extra params map.
     */
    @f_2("tabbed/user_locations/fetch_user_locations")
    fun fetchUserLocations(
        @t("device_lat") deviceLat: Double?,
            @t("device_lon") deviceLon: Double?,
            @t("horizontal_accuracy") horizontalAccuracy: Int?,
            @u
            params: Map<String, String>?): retrofit2.Call<UserLocationsResponse>

    /**
     * Unlike the other endpoints here, the result is wrapped under a "response" key and needs
     * ResponseWrapper to unwrap it.
     */
    @f_2("order/address/get_user_address.json")
    fun fetchUserAddress(@u params: Map<String, String>?, @t("address_id") addressId: Int): retrofit2.Call<ResponseWrapper<PredictedAddressResponse>>

    /**
     * lat, lon and entity_id are Strings, so the repository converts them with toString.
     * locationParams adds any further fields.
     */
    @o("tabbed/user_locations/save_user_location")
    @e
    fun saveUserLocation(@c("lat") lat: String?, @c("lon") lon: String?,
                         @c("entity_id") entityId: String?, @c("entity_type") entityType: String?,
                         @c("entity_name") entityName: String?, @c("alias") alias: String?,
                         @c("location_id") locationId: String?, @c("address_id") addressId: String?, @d locationParams: Map<String, String>): retrofit2.Call<SaveLocationResponse>

    /**
     * location_id is an Int here, while saveUserLocation takes it as a String.
     */
    @o("tabbed/user_locations/remove_user_location")
    @e
    fun removeUserLocation(@u params: Map<String, String>?, @c("location_id") location_id: Int): retrofit2.Call<ApiStatus>

    /**
     * type and address_id may be null. The result is only an ApiStatus.
     */
    @o("tabbed/prompt_action")
    @e
    fun promptAction(@u params: Map<String, String>, @c("type") type: String?, @c("address_id") addressId: String?): retrofit2.Call<ApiStatus>
}
