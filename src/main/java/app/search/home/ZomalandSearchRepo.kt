/*
 * Loads the Zomaland home feed for the cached current city as search results over Retrofit and
 * keeps the last call so it can be cancelled. fetchSearchResults cancels any earlier call and
 * fails at once when no city id is cached. Otherwise it posts the version parameters and enqueues
 * a callback adapter. The adapter passes only responses with at least one result to onSuccess, and
 * cancelled calls report nothing.
 */
package app.search.home

import app.http.Callback
import app.auth.token.NetworkUtils
import app.location.LocationCacheManager
import f.a.a.a.e.app.search.SearchApi
import app.utils.sendFailure
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class ZomalandSearchRepo : SearchRepo {

    private val zomalandApi: ZomalandHomeApi = RetrofitHelper.createService(ZomalandHomeApi::class.java)

    /**
     * Holds the last enqueued request, which the next fetch or reset cancels.
     */
    private var currentCall: Call<SearchAPIResponse>? = null

    override fun getTracker(): SearchApi? {
        return null
    }

    override fun fetchSearchResults(
        searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<SearchAPIResponse>
    ) {
        currentCall?.cancel()

        val city = LocationCacheManager.currentLocation
        val cityId = city?.city?.id

        // Without a city id the path cannot be built, so the callback gets a failure and no
        // request is sent.
        if (cityId == null) {
            responseCallback.sendFailure()
            return
        }

        val params = NetworkUtils.getVersionMap()
        currentCall = zomalandApi.getZomalandHome(cityId, params)
        currentCall?.enqueue(ZomalandSearchCallback(responseCallback))
    }

    /**
     * Always returns an error resource, and no request is made.
     */
    override suspend fun fetchStories(id: String?, type: String?): Resource<AldaNorResponseData> = Resource.error(
        "Uh Oh! Stories available on home page only"
    )

    override fun reset() {
        currentCall?.cancel()
    }

    private class ZomalandSearchCallback(
        private val callback: Callback<SearchAPIResponse>
    ) : retrofit2.Callback<SearchAPIResponse> {
        override fun onResponse(
            call: Call<SearchAPIResponse>,
            response: Response<SearchAPIResponse>
        ) {
            if (response.isSuccessful) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    // an empty result list is reported as a failure carrying the server's error text
                    if (apiResponse.results.isNullOrEmpty()) {
                        val errorText = apiResponse.errorMessage?.text?.takeIf { it.isNotEmpty() }
                            ?: ""
                        // For example, a missing or empty error text gives a Throwable with an
                        // empty message.
                        callback.onFailure(Throwable(errorText))
                    } else {
                        callback.onSuccess(apiResponse)
                    }
                } else {
                    // A successful status with a null body counts as a failure.
                    callback.sendFailure()
                }
            } else {
                callback.sendFailure()
            }
        }

        override fun onFailure(call: Call<SearchAPIResponse>, t: Throwable) {
            // Cancelled calls are ignored, so superseded requests stay silent.
            if (call.isCanceled) return
            callback.sendFailure()
        }
    }
}
