package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * The order a payment is for, once the business app's server has made it.
 */
data class PostOrderPaymentRequest(
    val orderId: String? = null,
    val paymentsHash: String? = null
) : Serializable
