/*
 * Fetches and saves notification preferences through a Retrofit service, reporting each call's
 * progress in two MutableLiveData fields that the interface getters expose read-only. Each call
 * first posts loading, then enqueues an async request whose callback posts error on failure or a
 * non-successful HTTP response, and a result from the body otherwise. fetchPrefs sends the version
 * map as query parameters, while savePrefs turns its map into a list request body and reads status
 * and message from the reply. Because values are set with setValue, which LiveData allows only on
 * the main thread, both methods must be called from it.
 */
package app.notification.prefs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.token.NetworkUtils
import f.b.g.g.livedata.ApiCallback
import com.application.zomato.notification.data.NotificationFullPrefsResponse
import com.application.zomato.notification.data.NotificationFullSaveResponse
import com.application.zomato.notification.data.NotificationSaveStatus
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

class NotificationPrefsRepositoryImpl: NotificationPrefsRepository{
    val prefsLiveData = MutableLiveData<Resource<NotificationFullPrefsResponse>>()
    val saveStatusLiveData = MutableLiveData<Resource<String>>()

    /**
     * Built once per repository instance and reused by both fetch and save calls.
     */
    val prefsApi = RetrofitHelper.createService(NotificationPrefsApi::class.java)

    override fun savePrefs(map: Map<String, Boolean>) {
        saveStatusLiveData.value = Resource.loading()
        // Each map entry becomes one NotificationSaveStatus, built with the value first and the
        // key second, in the map's iteration order; an empty map sends an empty list.
        val saveDataList = ArrayList<NotificationSaveStatus>()
        for (entry: Map.Entry<String, Boolean> in map.entries) {
            saveDataList.add(NotificationSaveStatus(entry.value, entry.key))
        }
        val saveData = NotificationFullSaveResponse()
        saveData.notificationSettings = saveDataList
        // The request is enqueued only when the service returns a Call.
        prefsApi.saveNotificationPrefs(saveData)?.let {
            it.enqueue(object : ApiCallback<NotificationFullSaveResponse>() {
                override fun onFailureImpl(call: retrofit2.Call<NotificationFullSaveResponse>?, t: Throwable?) {
                    saveStatusLiveData.value = Resource.error()
                }

                override fun onResponseImpl(call: retrofit2.Call<NotificationFullSaveResponse>?,
                                            apiResponse: retrofit2.Response<NotificationFullSaveResponse>?) {
                    // check if response is not successful return.
                    if (apiResponse != null && !apiResponse.isSuccessful) {
                        saveStatusLiveData.value = Resource.error()
                        return
                    }

                    // The body's status must equal exactly "success" to post success, and its
                    // message is passed in both branches, e.g. status "failed" with message "x"
                    // posts error("x").
                    apiResponse?.body()?.let {
                        if (it.status == "success") {
                            saveStatusLiveData.value = Resource.success(it.message)
                        } else {
                            saveStatusLiveData.value = Resource.error(it.message)
                        }
                    }
                }

            })
        }
    }

    override val saveStatus: LiveData<Resource<String>>
        get() = saveStatusLiveData

    override val prefs: LiveData<Resource<NotificationFullPrefsResponse>>
        get() = prefsLiveData

    override fun fetchPrefs() {
        prefsLiveData.value = Resource.loading()
        // NetworkUtils.getVersionMap supplies the request parameters.
        val params = NetworkUtils.getVersionMap()
        prefsApi.getNotificationPrefs(params)?.let {
            it.enqueue(object : ApiCallback<NotificationFullPrefsResponse>() {
                override fun onFailureImpl(call: retrofit2.Call<NotificationFullPrefsResponse>?, t: Throwable?) {
                    prefsLiveData.value = Resource.error()
                }

                override fun onResponseImpl(call: retrofit2.Call<NotificationFullPrefsResponse>?,
                                            apiResponse: retrofit2.Response<NotificationFullPrefsResponse>?) {
                    // check if response is not successful return.
                    if (apiResponse != null && !apiResponse.isSuccessful) {
                        prefsLiveData.value = Resource.error()
                        return
                    }

                    // A non-null body is posted whole, so observers receive the full
                    // NotificationFullPrefsResponse.
                    apiResponse?.body()?.let {
                        prefsLiveData.value = Resource.success(it)
                    }
                }

            })
        }
    }

}
