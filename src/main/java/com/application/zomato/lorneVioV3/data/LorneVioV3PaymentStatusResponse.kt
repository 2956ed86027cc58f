/*
 * Gson model of a payment status reply that implements PaymentResult, so callers can treat it like
 * any other payment result. The JSON key poll_interval fills delay and order_id fills orderID.
 * successAction has no @Expose or @SerializedName, so a Gson instance that reads only @Expose
 * fields leaves it at its null default.
 */
package com.application.zomato.lorneVioV3.data

import com.library.zomato.ordering.payment.PaymentResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class LorneVioV3PaymentStatusResponse(
    @Expose @SerializedName("status") override val status: String?,
    @Expose @SerializedName("message") override val message: String?,
    @Expose @SerializedName("deeplink") val deeplink: String?,
    @Expose @SerializedName("order_id") override val orderID: String?,
    @Expose @SerializedName("retry_count") override val retryCount: Int?,
    @Expose @SerializedName("poll_interval") override val delay: Int?,
    override val successAction: ActionItemData? = null,

    @Expose @SerializedName("payment_failure_data") override val paymentFailureData: CartPaymentFailureData? = null
): PaymentResult, Serializable
