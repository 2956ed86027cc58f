/*
 * Gson model of one payment-status poll reply, implementing PaymentResult so that
 * requestPaymentStatus can hand it back as the result. The poller reads status, retry_count and
 * poll_interval (in seconds) to decide whether and when to poll again. deeplink is the only field
 * that does not come from PaymentResult.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class FeedingIndiaCartPaymentStatusResponse(
    @SerializedName("status") @Expose override val status: String?,
    @SerializedName("message") @Expose override val message: String?,
    @SerializedName("deeplink") @Expose val deeplink: String?,
    @SerializedName("order_id") @Expose override val orderID: String?,
    @SerializedName("retry_count") @Expose override val retryCount: Int?,
    @SerializedName("poll_interval") @Expose override val delay: Int?,
    @SerializedName("success_action") @Expose override val successAction: ActionItemData?,
    @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null
) : Serializable, PaymentResult
