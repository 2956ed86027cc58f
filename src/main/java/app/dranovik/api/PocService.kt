package app.dranovik.api

import com.library.zomato.ordering.dranovik.data.POCResponseContainer
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The post-order cart page: the tab, the addresses and the postback params go up as form fields.
 */
interface PocService {
    @FormUrlEncoded
    @POST("order/poc/cart")
    suspend fun fetchCart(@FieldMap params: HashMap<String, String>): POCResponseContainer
}
