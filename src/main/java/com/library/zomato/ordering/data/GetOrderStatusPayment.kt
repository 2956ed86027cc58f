package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One answer of the order payment status poll: the status ("success", "failed" or still
 * "pending"), how long to wait before asking again (seconds) and how many retries are left. On
 * failure it may carry a retry offer or the failure sheet to show.
 */
class GetOrderStatusPayment : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("poll_interval")
    @Expose
    var pollInterval: Int? = null

    @SerializedName("retry_count")
    @Expose
    var retryCount: Int? = null

    @SerializedName("retry_info")
    @Expose
    var retryInfo: PaymentRetryInfo? = null

    @SerializedName("payment_failure_data")
    @Expose
    var paymentFailureData: CartPaymentFailureData? = null

    /** The statuses the poll can report, by their server value. */
    enum class CurrentStatus(private val value: String) {
        SUCCESS("success"),
        FAILED("failed"),
        PENDING("pending");

        fun value(): String = value
    }
}
