/*
 * Implements AddressFetcher over one Retrofit endpoint. Both fetch methods build the same query
 * and enqueue it asynchronously. They add device coordinates and accuracy only when the cached
 * location is ready. Each passes a private adapter callback that unwraps the UserResponseEnvelope
 * to the level its caller asked for. A missing body or field becomes a failure.
 */
package app.address.data

import app.location.LocationCacheManager
import app.address.data.UserResponse.UserResponseEnvelope
import com.library.zomato.ordering.data.User
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import app.http.Callback
import f.b.g.g.livedata.ApiCallback
import app.auth.token.NetworkUtils

/**
 * needsEntityData is fixed per instance and is sent as 1 or 0 on every request.
 */
class AddressFetcherImpl(private val needsEntityData: Boolean) : AddressFetcher {
    private val api: AddressApi = RetrofitHelper.createService(AddressApi::class.java)

    override fun fetchAddressesWithSubzones(resId: Int?, serviceType: String?, callback: Callback<in UserResponse>) {
        // Read once, so latitude, longitude and accuracy are either all sent or all null. Accuracy
        // is truncated to a whole number, so 12.8 becomes 12.
        val locationReady = LocationCacheManager.isLocationReady()
        api.fetchUserAddresses(resId, serviceType,
                if (needsEntityData) 1 else 0,
                if (locationReady) LocationCacheManager.getInstance().locationStore.latitude else null,
                if (locationReady) LocationCacheManager.getInstance().locationStore.longitude else null,
                if (locationReady) LocationCacheManager.getInstance().accuracy.toInt() else null,
                NetworkUtils.getVersionMap()).enqueue(AddressResponseCallback(callback))
    }

    override fun fetchUserAddresses(callback: Callback<in User>) {
        val locationReady = LocationCacheManager.isLocationReady()
        // Same request as above, but with restaurant and service left null, so Retrofit omits both
        // parameters.
        api.fetchUserAddresses(null, null,
                if (needsEntityData) 1 else 0,
                if (locationReady) LocationCacheManager.getInstance().locationStore.latitude else null,
                if (locationReady) LocationCacheManager.getInstance().locationStore.longitude else null,
                if (locationReady) LocationCacheManager.getInstance().accuracy.toInt() else null,
                NetworkUtils.getVersionMap()).enqueue(UserCallback(callback))
    }

    private class AddressResponseCallback internal constructor(private val callback: Callback<in UserResponse>) : ApiCallback<UserResponseEnvelope>() {
        override fun onFailureImpl(call: Call<UserResponseEnvelope>, t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<UserResponseEnvelope>, response: Response<UserResponseEnvelope>) {
            // A null body, or a body without a response object, goes to onFailure.
            val userResponse = response.body()?.response
            if (userResponse != null) {
                callback.onSuccess(userResponse)
            } else {
                callback.onFailure(Throwable("Invalid API response"))
            }
        }
    }

    private class UserCallback internal constructor(private val callback: Callback<in User>) : ApiCallback<UserResponseEnvelope>() {
        override fun onFailureImpl(call: Call<UserResponseEnvelope>, t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<UserResponseEnvelope>, response: Response<UserResponseEnvelope>) {
            // Unwraps two levels. A missing user fails even when the response object itself is
            // present.
            val user = response.body()?.response?.user
            if (user != null) {
                callback.onSuccess(user)
            } else {
                callback.onFailure(Throwable("Invalid API response"))
            }
        }
    }
}
