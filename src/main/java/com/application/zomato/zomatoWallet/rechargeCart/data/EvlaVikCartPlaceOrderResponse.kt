/*
 * Gson model of a place order reply that implements PlaceOrderResponse, so shared payment code can
 * read its status, message, order id, payment hash and failure data.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.library.zomato.ordering.payment.PlaceOrderResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import java.io.Serializable

/**
 * The plural JSON key payments_hash feeds paymentHash, and only paymentFailureData has a default
 * value.
 */
data class EvlaVikCartPlaceOrderResponse(
    @SerializedName("status") @Expose override val status: String?,
    @SerializedName("message") @Expose override val message: String?,
    @SerializedName("order_id") @Expose override val orderID: String?,
    @SerializedName("payments_hash") @Expose override val paymentHash: String?,
    @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null
) : Serializable, PlaceOrderResponse
