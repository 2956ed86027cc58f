package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the payment options page is asked to list methods for: the amount and where and by whom it
 * is paid. Every value goes to the server as text; a null value is left out of the request.
 * The trailing fields are set only by the callers that know them.
 */
data class PaymentMethodRequest(
    val amount: String? = null,
    val cityId: String? = null,
    val phone: String? = null,
    val subscriptionSupport: String? = null,
    val userData: String? = null,
    val additionalParams: String? = null,
    val priceText: String? = null,
    val email: String? = null,
    val onlinePaymentsFlag: String? = null,
    val merchantId: String? = null,
    val displayAmount: String? = null,
    val countryId: String? = null,
    val addressId: String? = null,
    val userId: String? = null,
    val sessionId: String? = null,
    val maxUsablePoints: String? = null,
    val resId: String? = null
) : Serializable
