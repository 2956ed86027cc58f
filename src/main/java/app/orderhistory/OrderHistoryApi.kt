package app.orderhistory

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Past orders of the signed-in user, a page at a time; type is "all" or "favorites". */
interface OrderHistoryApi {
    @GET("order/history")
    fun getOrderHistory(
        @Query("page") page: Int,
        @Query("type") type: String,
        @QueryMap map: Map<String, String>
    ): Call<OrderHistoryResponse>
}
