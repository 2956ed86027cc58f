package base.ordering.core.features.api

import com.library.zomato.ordering.data.CalculateCart
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The menu cart's bill: the cart's form in, the priced cart out. */
interface CartApi {
    @POST("order/new_cart.json")
    suspend fun calculateCart(
        @QueryMap queryParams: Map<String, String>,
        @Body body: FormBody,
        @HeaderMap headers: Map<String, String>
    ): CalculateCart.Container?
}
