/*
 * Serializable pair of an optional trackId and message, both null by default.
 */
package payments.zomato.commons.paymentkitutils

import java.io.Serializable

data class RetryPaymentRequest(
    val trackId: String? = null,
    val message: String? = null) : Serializable
