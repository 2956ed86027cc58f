package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 * [shouldUsePaymentSDK] is 1 when the cart sheet takes payment through the payments SDK.
 */
class ZomalandCartActionData : Serializable {
    @SerializedName("should_use_payment_sdk")
    @Expose
    val shouldUsePaymentSDK: Int? = null
}
