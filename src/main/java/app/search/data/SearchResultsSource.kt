/*
 * Declares a prefetch-aware store that runs a search for given request data and delivers the
 * SearchAPIResponse through a callback.
 */
package app.search.data

import app.http.Callback
import f.a.a.a.e.app.prefetch.PrefetchDataStore
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

interface SearchResultsSource: PrefetchDataStore {
    fun search(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
               responseCallback: Callback<SearchAPIResponse>)
}
