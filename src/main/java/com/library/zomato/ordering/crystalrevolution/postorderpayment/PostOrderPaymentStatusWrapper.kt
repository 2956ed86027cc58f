package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer of "order/get_payments_status.json": the call's status and the payment's status under "response". */
class PostOrderPaymentStatusWrapper : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("response") @Expose var response: PostOrderPaymentStatusResponse? = null
}
