package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What a payment is for: the order and its amount, the payer's details, and the service and
 * country it runs under. identifiers names what a verification payment verifies (a card id).
 */
data class PaymentRequest @JvmOverloads constructor(
    val orderId: String? = null,
    val amount: String? = null,
    val paymentsHash: String? = null,
    val phone: String? = null,
    val cityId: String? = null,
    val address: String? = null,
    val cityName: String? = null,
    val promoCode: String? = null,
    val email: String? = null,
    val resCFT: String? = null,
    val credits: String? = null,
    val serviceType: String? = null,
    val countryId: String? = null,
    val gatewayInfo: String? = null,
    val identifiers: String? = null,
    /** The card a tokenisation (verify-card) payment is made for. */
    val tokenisationCardId: String? = null
) : Serializable {
    /** The amount to charge: the order amount less the credits used. */
    val transactionAmount: String
        get() {
            val total = amount?.toDoubleOrNull() ?: 0.0
            val used = credits?.toDoubleOrNull() ?: 0.0
            return (total - used).coerceAtLeast(0.0).toString()
        }
}
