/*
 * Carries one payment request's parameters as an immutable value that Gson maps from snake_case
 * JSON keys and that can travel as a Java Serializable. Several values are plain strings rather
 * than nested objects (user_data, additional_params, gateway_info), and flags such as
 * online_payments_flag and force_active_check are Ints, not Booleans. The nested error map is held
 * as a PaymentsErrorMap, which is itself Serializable, so the whole object can be serialized.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class it gets equals, hashCode and copy over all constructor properties. The non-null
 * Int, Long and Float fields have no defaults, so every one must be supplied when built in code.
 */
data class PaymentsData(
    @Expose @SerializedName("service_type") val serviceType: String?,
    @Expose @SerializedName("country_id") val countryId: Int,
    @Expose @SerializedName("user_id") val userID: Long,
    @Expose @SerializedName("phone") val phone: String?,
    @Expose @SerializedName("amount") val amount: Float,
    @Expose @SerializedName("credits_used") val creditsUsed: Float,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: Int,
    @Expose @SerializedName("payment_method_id") val paymentMethodID: String?,
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String?,
    @Expose @SerializedName("force_active_check") val forceActiveCheck: Int,
    @Expose @SerializedName("criteria") val criteria: String?,
    @Expose @SerializedName("address") val address: String?,
    @Expose @SerializedName("user_data") val userData: String?,
    @Expose @SerializedName("payments_error_map") val paymentsErrorMap: PaymentsErrorMap?,
    @Expose @SerializedName("additional_params") val additionalParams: String?,
    @Expose @SerializedName("city_id") val cityId: Int,
    @Expose @SerializedName("city_name") val cityName: String?,
    @Expose @SerializedName("res_cft") val resCft: Int,
    @Expose @SerializedName("email") val email: String?,
    @Expose @SerializedName("subscription_support") val subscriptionSupport: String?,
    @Expose @SerializedName("price_text") val priceText: String?,
    @Expose @SerializedName("promo_code") val promoCode: String?,
    @Expose @SerializedName("gateway_info") val gatewayInfo: String?) : Serializable {}
