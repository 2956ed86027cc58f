package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.payment.PlaceOrderResponse
import java.io.Serializable

/**
 * The answer of "pod/payment": the payment made for an order already placed (its id and the hash
 * its payment runs with), which the payment helper reads as its place-order answer.
 */
class PostOrderPaymentResponse : Serializable, PlaceOrderResponse {
    @SerializedName("status") @Expose override var status: String? = null
    @SerializedName("message") @Expose override var message: String? = null
    @SerializedName("order_id") @Expose override var orderID: String? = null
    @SerializedName("payment_hash") @Expose override var paymentHash: String? = null
    @SerializedName("payment_failure_data") @Expose override var paymentFailureData: CartPaymentFailureData? = null
}
