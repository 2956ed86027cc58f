/*
 * Voice-call payload pairing the caller's and callee's user records with the order the call
 * concerns; each part is nullable when its key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoipResponse(
        @Expose
        @SerializedName("caller_data")
        val callerData: VoipUserData?,
        @Expose
        @SerializedName("callee_data")
        val receiverData: VoipUserData?,
        @Expose
        @SerializedName("order")
        val orderData: CallOrderData?) : Serializable
