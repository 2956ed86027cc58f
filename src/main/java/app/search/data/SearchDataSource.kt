/*
 * Declares how search auto-suggestions and the blank search state are fetched, both delivered
 * asynchronously through optional callbacks. It also covers cancelling outstanding requests and
 * reading back the last blank-state response.
 */
package app.search.data

import app.http.Callback
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

interface SearchDataSource {
    fun cancelRequests()
    fun fetchAutoSuggest(
        query: String,
        queryMap: Map<String, Any?>?,
        callback: Callback<AutoSuggestAPIResponse>?,
        baseAPIData: BaseAPIData?
    )

    fun fetchBlankState(
        queryMap: Map<String, Any?>?,
        callback: Callback<SearchBlankStateAPIResponse>?,
        baseAPIData: BaseAPIData?
    )

    /**
     * Returns the blank-state response the implementation kept, or null when it has none.
     */
    fun getBlankStateResponse(): SearchBlankStateAPIResponse?
}
