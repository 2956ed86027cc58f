/*
 * Suspending network source for the cart. One call returns the full cart page and the other an
 * optional payment summary; both take request parameters as string maps.
 */
package pay.cart.fetcher

import app.client.main.payments.data.CartPaymentData
import app.client.main.payments.data.CartPaymentSource
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse

interface CartPageRemoteSource : CartPaymentSource {
    suspend fun fetchCartPageData(paramsMap: Map<String, String>): LorneVioV3CartPageResponse
    suspend fun fetchCartSummaryData(paramsMap: Map<String, String>): CartPaymentData?
}
