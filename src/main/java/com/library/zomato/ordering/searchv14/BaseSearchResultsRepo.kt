/*
 * Defines what a search results source provides. Results come back through a Callback, while
 * stories come from a suspend call that returns a Resource. SearchResultsAPIRequestData bundles
 * the inputs of one request.
 */
package com.library.zomato.ordering.searchv14

import app.http.Callback
import f.a.a.a.e.app.search.SearchApi
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import java.util.HashMap

interface BaseSearchResultsRepo {
    fun fetchSearchResults(searchAPIRequestData: SearchResultsAPIRequestData, callback: Callback<SearchAPIResponse>)
    fun reset()
    fun getTracker(): SearchApi?
    suspend fun fetchStories(resId: String?, resType: String?): Resource<AldaNorResponseData>

    /**
     * previousSearchParams and requestType are var, so they can be changed on a request after it
     * is built. The defaults give a generic, non-gold request.
     */
    data class SearchResultsAPIRequestData(
        val searchKeyword:String?,
        val postBackParams:String?,
        var previousSearchParams:String?,
        val loadMore:Boolean,
        val queryMap:HashMap<String, Any>?=null,
        val searchResultType: SearchResultType=SearchResultType.GENERIC,
        val isGoldModeOn:Boolean?=false,
        val orderSchedulingId:String?=null,
        var requestType: RequestType?=null,
        val postBodyParams:String?=null
        )
}
