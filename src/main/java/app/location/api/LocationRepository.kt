/*
 * Hides the transport behind callback-based location calls: callers pass coordinates or ids plus a
 * Callback, and every result arrives through that callback rather than as a return value.
 */
package app.location.api

import app.http.Callback
import app.location.model.PredictedAddressResponse
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng

interface LocationRepository {
    fun getUserAddress(addressId: Int, callback: Callback<in PredictedAddressResponse>)
    /**
     * The caller gives shouldCheckForAddress as a Boolean; the implementation converts it into the
     * 1 or 0 the API expects.
     */
    fun fetchLocation(
        latLng: ZLatLng,
        resId: Int,
        isManualAutoDetect: Boolean,
        forceAutoDetect: Boolean,
        horizontalAccuracy: Int,
        timestamp: String?,
        shouldCheckForAddress: Boolean,
        addressId: Int,
        isAddressFlow: Boolean,
        location: ZomatoLocation?,
        forceEntityName: String?,
        locationType: String?,
        source: String?,
        isMapMoved: Boolean?,
        postbackParams: String?,
        pageType: String?,
        callback: Callback<in LocationResult2>
    )

    fun saveLocation(
        latLng: ZLatLng, zomatoLocation: ZomatoLocation, locationId: String,
        addressId: String?, alias: String, callback: Callback<in ZomatoLocation>
    )
}
