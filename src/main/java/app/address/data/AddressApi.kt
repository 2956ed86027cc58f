package app.address.data

import app.address.data.UserResponse.UserResponseEnvelope
import retrofit2.Call as d
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u

interface AddressApi {
    /**
     * needsEntityData is sent as 1 or 0. Latitude, longitude and accuracy are null when location
     * was not ready. params carries NetworkUtils.getVersionMap().
     */
    @f_2("order/address/get_user_addresses_with_subzones")
    fun fetchUserAddresses(@t("res_id") resId: Int?,
                           @t("service_type") serviceType: String?,
                           @t("needs_entity_data") needsEntityData: Int,
                           @t("device_lat") deviceLatitude: Double?,
                           @t("device_lon") deviceLongitude: Double?,
                           @t("horizontal_accuracy") horizontalAccuracy: Int?,
                           @u params: Map<String, String>): d<UserResponseEnvelope>
}
