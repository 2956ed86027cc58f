package app.client.main.payments.data

import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.library.zomato.ordering.payment.PaymentResult

/**
 * The payment calls of a pay-at-restaurant cart: make the payment and ask for its status (each
 * cart answers the status in its own form).
 */
interface CartPaymentSource {
    suspend fun placeOrder(requestBody: Map<String, String>?): ZomatoPayPlaceOrderResponse?
    suspend fun getPaymentStatus(queryParams: HashMap<String, String>): PaymentResult?
}
