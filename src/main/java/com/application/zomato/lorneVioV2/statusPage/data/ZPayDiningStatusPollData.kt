/*
 * Holds polling settings read from JSON through Gson: a wait between polls and an optional retry
 * count.
 */
package com.application.zomato.lorneVioV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZPayDiningStatusPollData(
    @SerializedName("poll_interval") @Expose val delayInMillis: Long? = DEFAULT_DELAY,
    @SerializedName("retry_count") @Expose val retryCount: Int? = null
) : Serializable {
    companion object {
        /**
         * Constructor default for delayInMillis, used when no interval is passed in.
         */
        const val DEFAULT_DELAY = 5000L
    }
}
