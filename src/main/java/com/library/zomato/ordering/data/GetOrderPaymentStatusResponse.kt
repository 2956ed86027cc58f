package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of the order payment status call: the status sits under "response". */
class GetOrderPaymentStatusResponse : Serializable {
    @SerializedName("response")
    @Expose
    var response: GetOrderStatusPayment? = null
}
