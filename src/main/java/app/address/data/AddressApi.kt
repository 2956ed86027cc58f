/*
 * Declares the Retrofit GET endpoint for user addresses with subzones, turning each argument into
 * a query parameter and wrapping the result in a UserResponseEnvelope.
 */
package app.address.data

import app.address.data.UserResponse.UserResponseEnvelope
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AddressApi {
    /**
     * Retrofit leaves out any query parameter whose value is null, so callers pass null to omit
     * restaurant, service or location.
     */
    @GET("order/address/get_user_addresses_with_subzones")
    fun fetchUserAddresses(@Query("res_id") resId: Int?,
                           @Query("service_type") serviceType: String?,
                           @Query("needs_entity_data") needsEntityData: Int,
                           @Query("device_lat") deviceLatitude: Double?,
                           @Query("device_lon") deviceLongitude: Double?,
                           @Query("horizontal_accuracy") horizontalAccuracy: Int?,
                           @QueryMap params: Map<String, String>): Call<UserResponseEnvelope>
}
