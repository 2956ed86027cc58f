/*
 * Fetches preference options through PreferencesApiService and publishes the outcome on
 * preferenceOptionsResponseLD as loading, success or error. It also notifies an optional
 * NetworkCallback. Every settled, uncancelled request writes cachedContainer, isSaving and
 * isFirstLoad in the shared PreferenceStaticState. After a response with status "success", later
 * fetches replay that cached container instead of calling the network.
 */
package com.library.zomato.ordering.preferences.data

import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.Resource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.commons.network.api.NetworkCallback
import app.preferences.data.PreferenceStaticState

class UserPreferenceRepoImpl(val service: PreferencesApiService) : UserPreferenceRepo {

    private var fetchPreferenceCall: Call<UserPreferenceOptionsData.Container>? = null

    override val preferenceOptionsResponseLD: MutableLiveData<Resource<UserPreferenceOptionsData.Container>> =
        MutableLiveData()

    override fun fetchPreferences(callback: NetworkCallback<in UserPreferenceOptionsData.Container>?) {
        // After a successful load, serve the cached response instead of calling the API again
        if (PreferenceStaticState.isFirstLoad and PreferenceStaticState.isSaving) {
            PreferenceStaticState.cachedContainer.let {
                if (it != null) {
                    preferenceOptionsResponseLD.value = Resource.success(it)
                } else {
                    preferenceOptionsResponseLD.value = Resource.error()
                }
            }
        } else {
            // Cancelling the previous request means only the newest call updates the shared state,
            // the callback and the LiveData.
            fetchPreferenceCall?.cancel()
            fetchPreferenceCall = service.getPreferencesApiResponse(PreferencesApiService.FETCH_PREFERENCES_ENDPOINT)
            preferenceOptionsResponseLD.value = Resource.loading(null)
            fetchPreferenceCall?.enqueue(object : Callback<UserPreferenceOptionsData.Container> {
                override fun onResponse(
                    call: Call<UserPreferenceOptionsData.Container>,
                    response: Response<UserPreferenceOptionsData.Container>
                ) {
                    response.body()?.let {
                        PreferenceStaticState.cachedContainer = it
                        // Example: status "success" makes the next fetch use the cache, while
                        // status "failed" keeps isSaving false, so the next fetch hits the network
                        // again.
                        PreferenceStaticState.isSaving = it.status == "success"
                        PreferenceStaticState.isFirstLoad = true
                        if (it.status == "success") {
                            callback?.onSuccess(it)
                            preferenceOptionsResponseLD.value = Resource.success(it)
                        } else {
                            callback?.onFailure()
                            preferenceOptionsResponseLD.value = Resource.error()
                        }
                    } ?: let {
                        PreferenceStaticState.cachedContainer = null
                        PreferenceStaticState.isSaving = false
                        PreferenceStaticState.isFirstLoad = true
                        callback?.onFailure()
                        preferenceOptionsResponseLD.value = Resource.error()
                    }
                }

                override fun onFailure(call: Call<UserPreferenceOptionsData.Container>, t: Throwable) {
                    // A cancelled call was replaced by a newer one, so it returns without touching
                    // the shared state or the LiveData.
                    if (call.isCanceled) return
                    PreferenceStaticState.cachedContainer = null
                    PreferenceStaticState.isSaving = false
                    PreferenceStaticState.isFirstLoad = true
                    callback?.onFailure(t)
                    preferenceOptionsResponseLD.value = Resource.error(t.message)
                }
            })
        }
    }
}
