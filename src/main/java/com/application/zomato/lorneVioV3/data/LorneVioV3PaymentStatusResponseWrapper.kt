/*
 * Envelope for the payment status JSON, which nests the result under "response";
 * LorneVioV3FetcherImpl.getPaymentStatus unwraps it.
 */
package com.application.zomato.lorneVioV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LorneVioV3PaymentStatusResponseWrapper(
    @Expose @SerializedName("response") val response: LorneVioV3PaymentStatusResponse?,
): Serializable
