/*
 * Retrofit service that POSTs a body map to a given URL and returns an unexecuted Call for order
 * history parsed as a search response.
 */
package f.a.a.a.searchhistory

import app.http.NetworkConfig
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface OrderHistoryService {

    companion object CONSTANTS {
        /**
         * Joins the server base without a version to the gateway history path.
         */
        val ORDER_HISTORY_URL =
            NetworkConfig.getServerWithoutVersion() + "gw/order/history/online_order"
    }

    @POST
    fun getOrderHistory(
        @Url url: String, @Body body: HashMap<String, Any?>
    ): Call<SearchAPIResponse>
}
