/*
 * Loads the watch home feed as search results over Retrofit and keeps the last call so it can be
 * cancelled. fetchSearchResults first cancels any earlier call through reset. It then copies the
 * share parameters into a query map and enqueues a callback adapter that turns Retrofit responses
 * into success or failure on the app's callback. Cancelled calls report nothing, so reset never
 * causes a failure event.
 */
package app.search.home

import app.http.Callback
import f.a.a.a.e.app.search.SearchApi
import app.utils.sendFailure
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.watch.WatchUtils
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class WatchSearchRepo : SearchRepo {

    private val watchApi: WatchHomeApi = RetrofitHelper.createService(WatchHomeApi::class.java)

    private var currentCall: Call<SearchAPIResponse>? = null

    override fun getTracker(): SearchApi? {
        return null
    }

    override fun fetchSearchResults(
        searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<SearchAPIResponse>
    ) {
        reset()

        val params = HashMap<String, String>().apply {
            // Copies each share parameter entry into the HashMap that the endpoint takes.
            WatchUtils.getShareParams().entries.forEach { put(it.key, it.value) }
        }

        currentCall = watchApi.getWatchHome(params)
        currentCall?.enqueue(WatchSearchCallback(responseCallback))
    }

    /**
     * Always returns an error resource without making any network request.
     */
    override suspend fun fetchStories(id: String?, type: String?): Resource<AldaNorResponseData> = Resource.error(
        "Uh Oh! Stories available on home page only"
    )

    override fun reset() {
        currentCall?.cancel()
    }

    private class WatchSearchCallback(
        private val callback: Callback<SearchAPIResponse>
    ) : retrofit2.Callback<SearchAPIResponse> {
        override fun onResponse(
            call: Call<SearchAPIResponse>,
            response: Response<SearchAPIResponse>
        ) {
            // A successful status with a null body is still sent as a failure.
            if (response.isSuccessful) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse)
                } else {
                    callback.sendFailure()
                }
            } else {
                callback.sendFailure()
            }
        }

        override fun onFailure(call: Call<SearchAPIResponse>, t: Throwable) {
            // Skips calls cancelled by reset, so a superseded request reports nothing.
            if (call.isCanceled) return
            callback.sendFailure()
        }
    }
}
