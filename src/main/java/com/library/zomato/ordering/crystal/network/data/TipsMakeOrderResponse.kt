package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.payment.PlaceOrderResponse
import java.io.Serializable

/**
 * Answer of the tip payment call, read by the payment helper as its place-order response: the
 * status, the order created for the tip and the hash its payment runs with.
 */
class TipsMakeOrderResponse : Serializable, PlaceOrderResponse {
    @SerializedName("status") @Expose override var status: String? = null
    @SerializedName("message") @Expose override var message: String? = null
    @SerializedName("order_id") @Expose override var orderID: String? = null
    @SerializedName("payment_hash") @Expose override var paymentHash: String? = null
    @SerializedName("payment_failure_data") @Expose override var paymentFailureData: CartPaymentFailureData? = null
}
