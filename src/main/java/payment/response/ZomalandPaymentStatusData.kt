/*
 * Gson model for a payment status check: status, poll interval, retry count and message.
 */
package payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay null.
 */
data class ZomalandPaymentStatusData (
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("poll_interval")
    @Expose
    var pollInterval: Int? = null,
    @SerializedName("retry_count")
    @Expose
    var retryCount: Int? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null
)
