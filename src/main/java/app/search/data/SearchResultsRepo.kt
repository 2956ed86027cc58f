/*
 * Runs the search results request. The companion turns SearchResultsAPIRequestData into a query
 * map, fetchSearchResults cancels any running call and enqueues a new one on the result type's
 * URL, and SearchResultsCallback turns the reply into success or failure for the caller. Only the
 * latest call is held in activeCall, so reset or a new fetch cancels the previous one. A reply
 * made of a single filter info card is reported as a failure with a no-results message.
 * fetchStories hands story loading to AldaNorNetworkCommunicator.
 */
package app.search.data

import app.actions.api.GiftingContextHolder
import app.actions.api.ScreenFailureLogger
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.http.Callback
import app.http.GsonHelper
import f.b.g.g.livedata.ApiCallback
import app.resources3.ResourceUtils
import app.scheduling.OrderSchedulingConstants
import app.search.listeners.TrackingInfoFactory
import f.a.a.a.e.app.search.SearchApi
import app.ui.error.ErrorReporter
import app.auth.social.getSafely
import app.utils.putNonNullEntries
import app.utils.sendFailure
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.orderscheduling.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.aldaNor.AldaNorNetworkCommunicator
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.io.InterruptedIOException

open class SearchResultsRepo : BaseSearchResultsRepo {

    companion object QueryParamsBuilder {
        const val SEARCH_CALL_TAG = "search_results_call"

        /**
         * Parses a JSON object string into a map; null input yields an empty map, and any parse
         * exception is logged and also yields an empty map.
         */
        fun parsePostBody(value: String?): Map<String, Any> {
            try {
                value ?: return emptyMap()
                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                return GsonHelper.getGson().fromJson(value, mapType)
            } catch (ex: Exception) {
                ZCrashLogger.logException(ex)
            }
            return emptyMap()
        }

        /**
         * Fixed keys go in first, then queryMap, then the parsed postBodyParams, so each later
         * source is merged on top of the earlier ones; count is fixed at 10.
         */
        fun buildQueryMap(searchResultsAPIRequestData: SearchResultsAPIRequestData): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            map["location"] = TrackingInfoFactory.createTrackingInfo()
            map["load_more"] = searchResultsAPIRequestData.loadMore
            map["count"] = 10
            map["is_gold_mode_on"] = searchResultsAPIRequestData.isGoldModeOn
            // Scheduling type and gifting context are read from their global holders each time the
            // map is built.
            map["app_contextual_params"] = AppContextualParams(SchedulingAppContextualParamsData(OrderSchedulingConstants.schedulingType), GiftingContextHolder.contextualParams, GiftingContextHolder.extras)
            searchResultsAPIRequestData.postBackParams?.let { map["postback_params"] = it }
            searchResultsAPIRequestData.previousSearchParams?.let {
                map["previous_search_params"] = it
            }
            searchResultsAPIRequestData.searchKeyword?.let {
                map["keyword"] = it
            }

            // The request type goes out by its position in RequestType
            searchResultsAPIRequestData.requestType?.let { type  ->
                map["request_type"] = when (type.ordinal) {
                    1 -> "pull_to_refresh"
                    2 -> "load_more"
                    5 -> "prefetch"
                    6 -> "initial"
                    else -> "default"
                }
            }

            val queryMap = searchResultsAPIRequestData.queryMap
            val postBodyMap = parsePostBody(searchResultsAPIRequestData.postBodyParams)

            putNonNullEntries(map, queryMap)
            putNonNullEntries(map, postBodyMap)
            return map
        }
    }

    /**
     * One Retrofit service per repo, also handed out by getTracker.
     */
    private val searchService = RetrofitHelper.createService(SearchApi::class.java)
    private var activeCall: retrofit2.Call<SearchAPIResponse>? = null

    override fun fetchSearchResults(searchResultsAPIRequestData: SearchResultsAPIRequestData,
                                    responseCallback: Callback<SearchAPIResponse>) {
        activeCall?.cancel()
        val queryMap = buildQueryMap(searchResultsAPIRequestData)

        // The request path is just the result type's url.
        var search = StringBuilder()
        search.append(searchResultsAPIRequestData.searchResultType.url)
        activeCall = searchService.getSearchResults(search.toString(), queryMap)
        // The same path is kept by the callback for screen-failure logging.
        activeCall?.enqueue(SearchResultsCallback(responseCallback, search.toString()))
    }

    /**
     * Cancels the running search, if any; its callback then stays silent unless the cause was an
     * interrupted IO.
     */
    override fun reset() {
        activeCall?.cancel()
    }

    override fun getTracker(): SearchApi = searchService

    /**
     * Maps a search reply onto the caller's callback, with requestUrl used only when logging
     * failures.
     */
    class SearchResultsCallback(private val responseCallback: Callback<SearchAPIResponse>,
                                private val requestUrl: String? = null) : ApiCallback<SearchAPIResponse>() {

        override fun onResponseImpl(call: retrofit2.Call<SearchAPIResponse>?, response: retrofit2.Response<SearchAPIResponse>?) {
            // Without a body the caller gets onFailure directly, bypassing the logging in
            // onFailureImpl.
            val data = response?.body() ?: run {
                val errorMessage = response?.body()?.errorMessage?.text ?: ""
                responseCallback.onFailure(Throwable(errorMessage))
                return
            }
            // A single filter info card means the search found nothing
            if (data.results?.size == 1 && "filter_info_card".equals(data.results.getSafely(0)?.layoutData?.snippetType, ignoreCase = true)) {
                // The server's error text is used when present and non-empty, otherwise the
                // localized no_results string.
                responseCallback.onFailure(Throwable(data.errorMessage?.text?.takeIf {
                    it.isNotEmpty()
                } ?: ResourceUtils.getString(R.string.no_results)))
                return
            }
            responseCallback.onSuccess(data)
        }

        override fun onFailureImpl(call: retrofit2.Call<SearchAPIResponse>?, throwable: Throwable?) {
            // Cancelled calls stay silent unless they were interrupted
            if (call?.isCanceled() == true && throwable?.cause !is InterruptedIOException) return
            // A cancelled call interrupted by IO is tracked as a handled timeout, then logged and
            // reported like any other failure.
            if (call?.isCanceled() == true && throwable?.cause is InterruptedIOException) {
                val eventBuilder = AnalyticsEvent.builder()
                eventBuilder.eventName = "timeout_handled"
                eventBuilder.var1 = SEARCH_CALL_TAG
                AnalyticsTracker.track(eventBuilder.build(), "")
            }
            ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE, throwable?.localizedMessage.orEmpty(), requestUrl.orEmpty(), exception = throwable as? Exception)
            ErrorReporter.reportError(throwable?.localizedMessage)
            responseCallback.sendFailure()
        }
    }

    /**
     * Forwards data to AldaNorNetworkCommunicator.fetchStories with its other two arguments set to
     * null.
     */
    override suspend fun fetchStories(key: String?, data: String?): Resource<AldaNorResponseData> {
        return AldaNorNetworkCommunicator.fetchStories(data, null, null)
    }

}
