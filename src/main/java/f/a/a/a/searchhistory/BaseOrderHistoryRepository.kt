package f.a.a.a.searchhistory

import f.a.a.a.e.app.search.SearchApi
import app.search.data.SearchResultsRepo
import app.http.Callback
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call

open class BaseOrderHistoryRepository(val service: OrderHistoryService) :
    BaseSearchResultsRepo {
    /**
     * Only the latest call is held, so reset can cancel it. Earlier calls are no longer reachable
     * from here.
     */
    var call: Call<SearchAPIResponse>? = null

    override fun fetchSearchResults(
        request: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<SearchAPIResponse>
    ) {
        // Cancels the previous call before starting a new one, so an older request cannot finish
        // after a newer one.
        reset()
        val request = service.getOrderHistory(
            OrderHistoryService.CONSTANTS.ORDER_HISTORY_URL, SearchResultsRepo.queryParams.buildParams(request)
        )
        // Stored before enqueue so a reset that comes right after can already cancel this call.
        call = request

        request.enqueue(SearchResultsRepo.SearchResultsCallback<SearchAPIResponse>(responseCallback))
    }

    override fun reset() {
        call?.cancel()
    }

    override fun getTracker(): SearchApi? {
        return null
    }
}
