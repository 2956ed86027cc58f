package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the business app knows of a payment before its order exists.
 */
data class PreOrderPaymentRequest(
    val amount: String? = null,
    val phone: String? = null,
    val cityId: String? = null,
    val address: String? = null,
    val cityName: String? = null,
    val promoCode: String? = null,
    val email: String? = null,
    val resCFT: String? = null,
    val credits: String? = null,
    val gatewayInfo: String? = null
) : Serializable
