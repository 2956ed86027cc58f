/*
 * Implements LocationRepository over a Retrofit LocationApi. Each method builds a call, enqueues
 * it, and hands the response to a private ApiCallback subclass, which turns it into onSuccess or
 * onFailure on the caller's Callback. Only the coordinate lookup keeps its call in pendingCall, so
 * starting a new lookup cancels the previous one. The callbacks check isCanceled so that the
 * replaced request stays silent. The lookup reports errors through onSuccess as a LocationResult2
 * with success false, never through onFailure.
 */
package app.location.api

import app.auth.token.NetworkUtils
import app.http.Callback
import f.b.g.g.livedata.ApiCallback
import app.location.LocationCacheManager
import app.location.model.PredictedAddressResponse
import app.location.model.ResponseWrapper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.retrofit.RetrofitHelper

class LocationRepositoryImpl : LocationRepository {

    @JvmField
    val api: LocationApi
    /**
     * Holds the most recent lookup call so that the next fetchLocation can cancel it; it is null
     * before the first lookup.
     */
    @JvmField
    var pendingCall: retrofit2.Call<LocationFromLatLngResponse>? = null

    init {
        // The service is created once per repository, so every request from this instance goes
        // through the same proxy.
        api = RetrofitHelper.createService(LocationApi::class.java)
    }

    override fun getUserAddress(addressId: Int, callback: Callback<in PredictedAddressResponse>) {
        // The version map is sent as extra query parameters next to the address id.
        api.fetchUserAddress(NetworkUtils.getVersionMap(), addressId).enqueue(UserAddressCallback(callback))
    }

    private class UserAddressCallback constructor(private val callback: Callback<in PredictedAddressResponse>) : ApiCallback<ResponseWrapper<PredictedAddressResponse>>() {

        override fun onResponseImpl(call: retrofit2.Call<ResponseWrapper<PredictedAddressResponse>>,
                                    response: retrofit2.Response<ResponseWrapper<PredictedAddressResponse>>) {
            // Retrofit gives a null body for non-2xx replies, and the wrapper's response can also
            // be missing; both cases go to onFailure.
            val address: PredictedAddressResponse? = response.body()?.response
            if (address != null) {
                callback.onSuccess(address)
            } else {
                callback.onFailure(Throwable("Invalid API response"))
            }
        }

        override fun onFailureImpl(call: retrofit2.Call<ResponseWrapper<PredictedAddressResponse>>, throwable: Throwable) {
            callback.onFailure(throwable)
        }
    }

    override fun fetchLocation(latLng: ZLatLng, resId: Int, isManualAutoDetect: Boolean,
                               forceAutoDetect: Boolean, horizontalAccuracy: Int, timestamp: String?,
                               shouldCheckForAddress: Boolean, addressId: Int, isAddressFlow: Boolean,
                               location: ZomatoLocation?, forceEntityName: String?, locationType: String?,
                               source: String?, isMapMoved: Boolean?, postbackParams: String?,
                               pageType: String?, callback: Callback<in LocationResult2>) {
        // The check is read once so both device coordinates depend on the same result. When the
        // cache is not ready, both are null and Retrofit leaves them out of the query.
        val isLocationReady = LocationCacheManager.isLocationReady()
        // cancel the previous request
        pendingCall?.cancel()
        // The local val shadows the field. The tapped point fills lat/lon and the cached device
        // position fills device_lat/device_lon. For example, shouldCheckForAddress true is sent as
        // 1. The entity title and subtitle come from the optional location, so they are omitted
        // when location is null.
        val pendingCall = api.fetchLocationFromApi(
            latLng.latitude, latLng.longitude, if (isLocationReady) LocationCacheManager.getInstance().locationStore.latitude else null,
            if (isLocationReady) LocationCacheManager.getInstance().locationStore.longitude else null, resId,
            isManualAutoDetect, forceAutoDetect, horizontalAccuracy, timestamp, if (shouldCheckForAddress) 1 else 0, addressId,
            forceEntityName, NetworkUtils.getVersionMap(), isAddressFlow, locationType, source, isMapMoved, pageType,
            postbackParams, location?.entityTitle, location?.entitySubtitle)
        // The call is stored before it is enqueued, so a lookup started right after this one can
        // cancel it.
        this.pendingCall = pendingCall
        pendingCall?.enqueue(LocationFetchCallback(callback))
    }

    override fun saveLocation(latLng: ZLatLng, zomatoLocation: ZomatoLocation, locationId: String,
                              addressId: String?, alias: String, callback: Callback<in ZomatoLocation>) {
        // Coordinates and the entity id are converted with toString to fit the string form fields;
        // for example, latitude 12.5 is sent as "12.5".
        api.saveUserLocation(
            latLng.latitude.toString(), latLng.longitude.toString(),
            zomatoLocation.entityId.toString(), zomatoLocation.entityType,
            zomatoLocation.entityName, alias, locationId, addressId, zomatoLocation.getLocationParams()
        ).enqueue(SaveLocationCallback(callback))
    }


    private class SaveLocationCallback constructor(private val callback: Callback<in ZomatoLocation>) : ApiCallback<SaveLocationResponse>() {
        override fun onResponseImpl(call: retrofit2.Call<SaveLocationResponse>, response: retrofit2.Response<SaveLocationResponse>) {
            val body = response.body()
            // Success needs status "success" and a location; a 2xx reply with any other status or
            // without a location counts as a failure.
            if (body?.status == "success" && body.location != null) {
                callback.onSuccess(body.location!!)
            } else {
                if (!call.isCanceled()) {
                    callback.onFailure(Throwable("Invalid API response"))
                }
            }
        }

        override fun onFailureImpl(call: retrofit2.Call<SaveLocationResponse>, throwable: Throwable) {
            if (!call.isCanceled()) {
                callback.onFailure(throwable)
            }
        }
    }

    /**
     * Answers only through onSuccess, errors included, so callers must read
     * LocationResult2.success instead of waiting for onFailure.
     */
    private class LocationFetchCallback(private val callback: Callback<in LocationResult2>) : ApiCallback<LocationFromLatLngResponse>() {

        /**
         * Builds the failure result: no body and success false. The code is the HTTP status as
         * text when a response exists (500 becomes "500"), otherwise null, and it carries the
         * given message.
         */
        private fun onTapOnLocationCallback(response: retrofit2.Response<LocationFromLatLngResponse>?,
                                            exceptionMessage: String?) {
            callback.onSuccess(LocationResult2(null, false, if (response != null) response.raw().code.toString() else null, exceptionMessage))
        }

        override fun onResponseImpl(call: retrofit2.Call<LocationFromLatLngResponse>, response: retrofit2.Response<LocationFromLatLngResponse>) {
            val body = response.body()
            if (body != null) {
                // A success carries empty strings, not null, for the code and message.
                callback.onSuccess(LocationResult2(body, true, "", ""))
            } else {
                if (!call.isCanceled()) {
                    // When a reply has no body, such as a non-2xx status, its status code and HTTP
                    // reason phrase describe the error.
                    onTapOnLocationCallback(response, response.raw().message)
                }
            }
        }

        override fun onFailureImpl(call: retrofit2.Call<LocationFromLatLngResponse>, throwable: Throwable) {
            // A canceled call is one that fetchLocation has replaced, so its error is dropped
            // instead of reaching the caller late.
            if (!call.isCanceled()) {
                this.onTapOnLocationCallback(null, throwable.message)
            }
        }
    }
}
