package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer of promo/payment_info: the payment flow data of a promo tied to a payment method. */
class PromoPaymentInfoResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("payment_flow_data") var paymentFlowData: PromoPaymentInfoContainer? = null
}
