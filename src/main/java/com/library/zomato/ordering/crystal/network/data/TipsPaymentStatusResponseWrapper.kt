package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of the tip payment status call: the status sits under "response". */
class TipsPaymentStatusResponseWrapper : Serializable {
    @SerializedName("response") @Expose var response: TipsPaymentStatusResponse? = null
}
