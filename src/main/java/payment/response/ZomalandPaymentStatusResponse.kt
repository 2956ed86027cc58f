/*
 * Gson wrapper whose single response key holds the payment status data, or null when absent.
 */
package payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZomalandPaymentStatusResponse(
        @SerializedName("response")
        @Expose
        val response: ZomalandPaymentStatusData?
)
