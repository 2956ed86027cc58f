package com.zomato.library.payments.upicollect.DTO.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a pending payment is to be polled: seconds between two status checks and how many checks
 * at most before giving up.
 */
data class PollingData(
    @Expose @SerializedName("poll_interval") val pollInterval: Int = 3,
    @Expose @SerializedName("max_retry_count") val maxRetryCount: Int = 20
) : Serializable
