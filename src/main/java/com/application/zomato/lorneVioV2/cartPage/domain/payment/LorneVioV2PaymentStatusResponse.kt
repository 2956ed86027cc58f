/*
 * Gson model of a payment-status poll reply. It implements PaymentResult, so the poller and the
 * cart helper can read its status, message, order id, retry count and poll delay.
 */
package com.application.zomato.lorneVioV2.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.atomiclib.data.action.ActionItemData

import com.library.zomato.ordering.payment.PaymentResult

import java.io.Serializable

/**
 * poll_interval fills delay. successAction has no JSON key annotation and defaults to null.
 */
data class LorneVioV2PaymentStatusResponse(
  @SerializedName("status") @Expose override val status: String?,
  @SerializedName("message") @Expose override val message: String?,
  @SerializedName("deeplink") @Expose val deeplink: String?,
  @SerializedName("order_id") @Expose override val orderID: String?,
  @SerializedName("retry_count") @Expose override val retryCount: Int?,
  @SerializedName("poll_interval") @Expose override val delay: Int?,
  override val successAction: ActionItemData? = null,
  @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null
) : PaymentResult, Serializable
