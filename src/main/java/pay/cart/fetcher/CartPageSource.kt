package pay.cart.fetcher

import app.client.main.payments.data.CartPaymentData
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.zomato.commons.network.Resource

/**
 * Fetch results come back wrapped in Resource. cartPageResponse is nullable, so callers must
 * handle its absence.
 */
interface CartPageSource {
    val pageUrl: String
    val pageType: String
    val pageVersion: Int
    val initModel: Map<String, String>
    val cartPageResponse: LorneVioV3CartPageResponse?

    suspend fun fetchCartPage(params: Map<String, String>): Resource<LorneVioV3CartPageResponse>
    suspend fun fetchCartSummary(): Resource<CartPaymentData>
}
