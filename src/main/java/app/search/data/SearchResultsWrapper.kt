/*
 * Puts a prefetch layer in front of a BaseSearchResultsRepo. Each search first prepares the
 * request, returns early when tryLoadFromCache returns true, and otherwise fetches from the repo.
 * Successful network replies pass through handleSearchResponse before reaching the caller;
 * failures go straight through.
 */
package app.search.data

import f.a.a.a.g.prefetch.PrefetchManager
import app.http.Callback
import f.a.a.a.e.app.prefetch.BasePrefetchStore
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

class SearchResultsWrapper(private val dataFetcher: BaseSearchResultsRepo)
    : BasePrefetchStore(), SearchResultsSource {

    /**
     * Built around the repo's Retrofit service obtained from getTracker.
     */
    private val searchState = PrefetchManager(dataFetcher.getTracker())

    override fun search(searchResultsAPIRequestData: SearchResultsAPIRequestData, responseCallback: Callback<SearchAPIResponse>) {
        prepareRequest(searchResultsAPIRequestData)

        if (tryLoadFromCache(searchResultsAPIRequestData)) return

        dataFetcher.fetchSearchResults(searchResultsAPIRequestData, object: Callback<SearchAPIResponse> {
            override fun onSuccess(response: SearchAPIResponse) {
                handleSearchResponse(null, response, searchResultsAPIRequestData)
                responseCallback.onSuccess(response)
            }

            override fun onFailure(throwable: Throwable?) {
                responseCallback.onFailure(throwable)
            }
        })

    }

    override fun getPrefetchManager(): PrefetchManager = searchState
    /**
     * Starting a search cancels the repo's active call through reset.
     */
    override fun onSearchStarted() = dataFetcher.reset()

}
