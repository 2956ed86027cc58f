/*
 * Serializable launch parameters for tokenisation screens; only serviceType and countryID must be
 * supplied.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

data class TokenisationInitData constructor(
        val serviceType: String,
        val countryID: String,
        val orderId: String? = null,
        val source: String = ""
) : Serializable
