/*
 * Carries a payment status reply parsed by Gson and exposes it through PaymentResult. Shared
 * payment code can then read status, message, order id, retry count, delay, success action and
 * failure data without knowing this type.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.library.zomato.ordering.payment.PaymentResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The JSON key poll_interval fills delay. Only paymentFailureData has a default, so Kotlin callers
 * must pass every other argument. deeplink is the one property that does not override
 * PaymentResult.
 */
data class EvlaVikCartPaymentStatusResponse(
    @SerializedName("status") @Expose override val status: String?,
    @SerializedName("message") @Expose override val message: String?,
    @SerializedName("deeplink") @Expose val deeplink: String?,
    @SerializedName("order_id") @Expose override val orderID: String?,
    @SerializedName("retry_count") @Expose override val retryCount: Int?,
    @SerializedName("poll_interval") @Expose override val delay: Int?,
    @SerializedName("success_action") @Expose override val successAction: ActionItemData?,
    @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null
) : BaseTrackingData(), Serializable, PaymentResult
