/*
 * Wraps an Order, a phone string and payment info to form the cart_request_order part of the
 * additional-info payload; only paymentInfo is var, so it can be replaced after construction.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Order
import java.io.Serializable

data class PromoCartOrderRequestModel(

    @SerializedName("order")
    @Expose
    val order: Order? = null,

    @SerializedName("phone")
    @Expose
    val phone: String? = null,

    @SerializedName("payment_info")
    @Expose
    var paymentInfo: PromoCartPaymentInfo? = null
) : Serializable
