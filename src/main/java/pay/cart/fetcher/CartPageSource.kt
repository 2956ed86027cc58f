/*
 * Exposes cart data as a screen consumes it: synchronous getters for stored request state and the
 * last cart response, plus suspending fetches whose results are wrapped in Resource.
 */
package pay.cart.fetcher

import app.client.main.payments.data.CartPaymentData
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.zomato.commons.network.Resource

interface CartPageSource {
    fun getPostbackParams(): String?
    fun getCurrentConfig(): String?
    fun getResId(): Int
    fun getInitModel(): Map<String, String>?
    fun getCartResponse(): LorneVioV3CartPageResponse?

    suspend fun fetchCart(params: Map<String, String>?): Resource<LorneVioV3CartPageResponse>
    suspend fun fetchConfirmationData(): Resource<CartPaymentData>
}
