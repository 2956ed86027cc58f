package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * A payment method request made for one promo: promoData names the promo, paymentMethodRequest
 * carries the cart's payment details.
 */
data class PromoBasedPaymentMethodRequest(
    val promoData: String? = null,
    val paymentMethodRequest: PaymentMethodRequest? = null
) : Serializable
