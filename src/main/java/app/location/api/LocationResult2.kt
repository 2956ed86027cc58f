/*
 * Holds the outcome of a coordinate lookup: either the parsed response with success true, or an
 * error code and message with success false.
 */
package app.location.api

import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse

class LocationResult2(response: LocationFromLatLngResponse?, success: Boolean, code: String?, message: String?) {
    @JvmField
    val locationResult: LocationFromLatLngResponse? = response
    @JvmField
    val success: Boolean = success
    @JvmField
    val errorErrorCode: String? = code
    @JvmField
    val errorMessage: String? = message
}
