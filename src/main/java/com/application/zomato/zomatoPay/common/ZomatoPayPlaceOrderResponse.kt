package com.application.zomato.zomatoPay.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.payment.PlaceOrderResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Answer of the pay-at-restaurant make-payment call. A postPaymentClickAction, when sent, is run
 * instead of polling the payment status.
 */
data class ZomatoPayPlaceOrderResponse(
    @SerializedName("status") @Expose override val status: String? = null,
    @SerializedName("message") @Expose override val message: String? = null,
    @SerializedName("order_id") @Expose override val orderID: String? = null,
    @SerializedName("payments_hash") @Expose override val paymentHash: String? = null,
    @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null,
    @SerializedName("post_payment_click_action") @Expose val postPaymentClickAction: ActionItemData? = null
) : Serializable, PlaceOrderResponse
