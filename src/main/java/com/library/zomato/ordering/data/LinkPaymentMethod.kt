package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cart's prompt to link a payment method: the text naming the method. */
class LinkPaymentMethod : Serializable {
    @Expose
    @SerializedName("display_text")
    var displayText: String? = null
}
