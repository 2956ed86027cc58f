/*
 * Fetches auto-suggestions and the blank search state over Retrofit. Query maps are built from
 * tracking info, caller-supplied entries and optional BaseAPIData overrides of URL and params.
 * Only one auto-suggest call is held: every new query cancels the previous one, and a cancelled
 * call's failure is swallowed, so a superseded query reports nothing. Across responses it counts
 * consecutive auto-suggest replies without results, and once that count reaches maxEmptyResults it
 * asks the server for a floating pill. Successful blank-state responses are stored so
 * getBlankStateResponse can return the latest one.
 */
package app.search.data

import app.http.Callback
import app.http.NetworkConfig
import f.b.g.g.livedata.ApiCallback
import app.search.listeners.TrackingInfoFactory
import f.a.a.a.e.app.search.SearchApi
import app.utils.putNonNullEntries
import app.utils.sendFailure
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class SearchDataSourceImpl : SearchDataSource {

    companion object {}

    /**
     * Number of consecutive empty auto-suggest replies after which the floating pill flag is sent.
     */
    private val maxEmptyResults = 2
    private var autoSuggestCall: retrofit2.Call<AutoSuggestAPIResponse>? = null
    /**
     * Consecutive empty auto-suggest replies; it is changed only in response callbacks, and any
     * reply with results resets it to zero.
     */
    private var emptyResultCount = 0
    private var blankStateResponse: SearchBlankStateAPIResponse? = null

    override fun cancelRequests() {
        autoSuggestCall?.cancel()
    }

    override fun fetchAutoSuggest(query: String, queryMap: Map<String, Any?>?,
                                  callback: Callback<AutoSuggestAPIResponse>?,
                                  baseAPIData: BaseAPIData?) {
        // Cancelled before the empty check, so clearing the query also stops the pending request
        // for the previous text.
        autoSuggestCall?.cancel()

        if (query.isEmpty()) {
            return
        }

        val queryParams = HashMap<String, Any?>()
        queryParams.put("keyword", query)
        queryParams.put("search_key", query)
        queryParams.put("location", TrackingInfoFactory.createTrackingInfo())
        // Ask for the floating pill once enough searches in a row came back empty
        if (emptyResultCount >= maxEmptyResults) {
            // With maxEmptyResults at 2, two empty replies in a row make the third query carry
            // this flag, and it stays on until a reply with results resets the count.
            queryParams.put("should_show_floating_pill", true)
        }
        // Caller entries are merged last, after the fixed keys above.
        putNonNullEntries(queryParams, queryMap)

        var baseUrl = SearchApi.SearchUrls.suggestionsUrl
        baseAPIData?.let {
            // A null or empty url keeps the default suggestions URL; a non-empty one is appended
            // to the unversioned server base.
            val apiUrl = it.url?.takeIf { url -> url.isNotEmpty() }
            apiUrl?.let {
                baseUrl = NetworkConfig.getServerWithoutVersion() + it
            }
            it.params?.let { queryParams.put("post_params", it) }
        }

        // Kept so the next fetch or cancelRequests can cancel it.
        autoSuggestCall = RetrofitHelper.createService(SearchApi::class.java)
                .getSuggestions(baseUrl, queryParams)
        autoSuggestCall?.enqueue(object : ApiCallback<AutoSuggestAPIResponse>() {
            override fun onResponseImpl(call: retrofit2.Call<AutoSuggestAPIResponse>?,
                                        response: retrofit2.Response<AutoSuggestAPIResponse>?) {
                // A missing body goes through onFailureImpl, so it is reported as a failure unless
                // the call was cancelled.
                val data = response?.body() ?: run {
                    onFailureImpl(call, Throwable())
                    return
                }
                // Stamps the query text that produced this reply onto the data.
                data.query = query

                // Count consecutive searches without results, reset on any hit
                val resultCount = data.resultCount
                // resultCount 0 counts as empty; otherwise entities decide, where null or
                // non-empty resets and an empty list counts as empty. E.g. resultCount null with
                // entities [] increments; resultCount 5 with entities null resets to 0.
                if (resultCount == null || resultCount != 0) {
                    val entities = data.entities
                    if (entities == null || entities.isNotEmpty()) {
                        emptyResultCount = 0
                    } else {
                        emptyResultCount++
                    }
                } else {
                    emptyResultCount++
                }

                callback?.onSuccess(data)
            }

            override fun onFailureImpl(call: retrofit2.Call<AutoSuggestAPIResponse>?,
                                       throwable: Throwable?) {
                // A cancelled call was superseded or stopped on purpose, so no failure is sent.
                if (call?.isCanceled() == true) return
                callback?.sendFailure()
            }
        })
    }

    /**
     * Unlike auto-suggest, this call is not kept, so cancelRequests cannot stop it and its
     * failures reach the callback even when cancelled.
     */
    override fun fetchBlankState(queryMap: Map<String, Any?>?, callback: Callback<SearchBlankStateAPIResponse>?,
                                 baseAPIData: BaseAPIData?) {
        val queryParams = HashMap<String, Any?>()
        queryParams.put("location", TrackingInfoFactory.createTrackingInfo())
        putNonNullEntries(queryParams, queryMap)

        var baseUrl = SearchApi.SearchUrls.blankStateUrl
        baseAPIData?.let {
            val apiUrl = it.url?.takeIf { url -> url.isNotEmpty() }
            apiUrl?.let {
                baseUrl = NetworkConfig.getServerWithoutVersion() + it
            }
            it.params?.let { queryParams.put("post_params", it) }
            // postBody is parsed as a JSON object and merged in; text that fails to parse adds
            // nothing, since parsePostBody then returns an empty map.
            it.postBody?.let {
                putNonNullEntries(queryParams, SearchResultsRepo.parsePostBody(it))
            }
        }

        RetrofitHelper.createService(SearchApi::class.java)
                .getBlankState(baseUrl, queryParams)
                .enqueue(object : ApiCallback<SearchBlankStateAPIResponse>() {
                    override fun onResponseImpl(call: retrofit2.Call<SearchBlankStateAPIResponse>?,
                                                response: retrofit2.Response<SearchBlankStateAPIResponse>?) {
                        val data = response?.body()
                        if (data == null) {
                            onFailureImpl(call, Throwable())
                            return
                        }
                        // Only successful replies are stored; a failure leaves the previously
                        // stored response in place.
                        blankStateResponse = data
                        callback?.onSuccess(data)
                    }

                    override fun onFailureImpl(call: retrofit2.Call<SearchBlankStateAPIResponse>?, throwable: Throwable?) {
                        callback?.onFailure(throwable)
                    }
                })
    }

    override fun getBlankStateResponse(): SearchBlankStateAPIResponse? = blankStateResponse
}
