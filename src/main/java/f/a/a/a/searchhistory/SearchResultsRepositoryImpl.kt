/*
 * Search results source that delegates fetching to a BaseSearchResultsRepo and owns one
 * PrefetchManager for its prefetch store. search wraps the caller's callback in CallbackAdapter,
 * which passes success and failure through unchanged, and onSearchStarted resets the fetcher
 * before a new search begins.
 */
package f.a.a.a.searchhistory

import f.a.a.a.e.app.prefetch.BasePrefetchStore
import app.search.data.SearchResultsSource
import f.a.a.a.g.prefetch.PrefetchManager
import app.http.Callback
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

class SearchResultsRepositoryImpl(dataFetcher: BaseSearchResultsRepo) : BasePrefetchStore(),
    SearchResultsSource {

    val fetcher = dataFetcher

    /**
     * Created once per instance, so getPrefetchManager returns the same manager on every call.
     */
    private val prefetchManager: PrefetchManager = PrefetchManager()

    override fun getPrefetchManager(): PrefetchManager = prefetchManager

    override fun search(
        request: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<SearchAPIResponse>
    ) {
        fetcher.fetchSearchResults(request, CallbackAdapter(responseCallback))
    }

    override fun onSearchStarted() {
        fetcher.reset()
    }

    private class CallbackAdapter(private val callback: Callback<SearchAPIResponse>) :
        Callback<SearchAPIResponse> {

        /**
         * A null throwable is forwarded as is.
         */
        override fun onFailure(throwable: Throwable?) {
            callback.onFailure(throwable)
        }

        override fun onSuccess(response: SearchAPIResponse) {
            callback.onSuccess(response)
        }
    }
}
