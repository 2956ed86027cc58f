package app.client.main.payments.data

import com.application.zomato.lorneVioV3.data.LorneVioV3PaymentStatusResponse
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse

/**
 * The payment calls of a pay-at-restaurant cart: make the payment and ask for its status.
 */
interface CartPaymentSource {
    suspend fun placeOrder(requestBody: Map<String, String>?): ZomatoPayPlaceOrderResponse?
    suspend fun getPaymentStatus(queryParams: HashMap<String, String>): LorneVioV3PaymentStatusResponse?
}
