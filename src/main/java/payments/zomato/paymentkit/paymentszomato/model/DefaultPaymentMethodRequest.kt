package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * Asks the server for the user's default payment method for one cart. Every value goes to the
 * server as text; a null value is left out of the request.
 */
data class DefaultPaymentMethodRequest(
    val amount: String? = null,
    val onlinePaymentsFlag: String? = null,
    val paymentMethodId: String? = null,
    val paymentMethodType: String? = null,
    val criteria: String? = null,
    val phone: String? = null,
    val forceActiveCheck: String? = null,
    val creditsUsed: String? = null,
    val cityId: String? = null,
    val additionalParams: String? = null
) : Serializable
