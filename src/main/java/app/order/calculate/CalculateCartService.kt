package app.order.calculate

import com.library.zomato.ordering.data.CalculateCart
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The order cart's calculation: the order and its promo / payment choices in, the priced cart out. */
interface CalculateCartService {
    @POST("order/calculate_cart.json")
    fun calculateCart(
        @QueryMap queryParams: Map<String, String>,
        @Body body: okhttp3.RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CalculateCart.Container>
}
