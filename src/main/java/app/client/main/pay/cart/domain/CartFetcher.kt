package app.client.main.pay.cart.domain

import app.client.main.checkout.data.CartPaymentData
import app.client.main.payments.data.CartPaymentSource
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PaymentStatusResponse
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData

/** The older (V2) pay-bill cart's calls: its page, payment data, first-visit state, and the payment ones. */
interface CartFetcher : CartPaymentSource {
    suspend fun fetchCart(map: Map<String, String>): ZomatoPayV2CartPageData
    override suspend fun getPaymentStatus(map: HashMap<String, String>): LorneVioV2PaymentStatusResponse?
    suspend fun sendFirstTimeVisitDialogState(map: HashMap<String, String>)
    suspend fun fetchPaymentData(map: HashMap<String, String>): CartPaymentData?
}
