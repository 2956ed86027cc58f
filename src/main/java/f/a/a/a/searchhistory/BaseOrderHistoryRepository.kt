/*
 * Fetches order history in the shape of search results: each request first cancels the previous
 * call, builds a query map from the request data, and enqueues a Retrofit call to the order
 * history URL whose outcome reaches the caller through SearchResultsCallback. The latest call is
 * kept in call so that reset can cancel it. Stories come from AldaNorNetworkCommunicator, and no
 * search tracker is provided.
 */
package f.a.a.a.searchhistory

import f.a.a.a.e.app.search.SearchApi
import app.search.data.SearchResultsRepo
import app.http.Callback
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.AldaNorNetworkCommunicator
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import retrofit2.Call

open class BaseOrderHistoryRepository(val service: OrderHistoryService) :
    BaseSearchResultsRepo {
    var call: Call<SearchAPIResponse>? = null

    override fun fetchSearchResults(
        request: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<SearchAPIResponse>
    ) {
        // Cancels any call still in flight so only the newest query stays active.
        reset()
        val request = service.getOrderHistory(
            OrderHistoryService.CONSTANTS.ORDER_HISTORY_URL, SearchResultsRepo.buildQueryMap(request)
        )
        // Kept before enqueueing so a reset arriving at any point can cancel this call.
        call = request

        request.enqueue(SearchResultsRepo.SearchResultsCallback(responseCallback, OrderHistoryService.CONSTANTS.ORDER_HISTORY_URL))
    }

    override fun reset() {
        call?.cancel()
    }

    override fun getTracker(): SearchApi? {
        return null
    }

    /** The history page asks for the same stories as the search page. */
    override suspend fun fetchStories(resId: String?, resType: String?): Resource<AldaNorResponseData> =
        AldaNorNetworkCommunicator.fetchStories(resType, null, null)
}
