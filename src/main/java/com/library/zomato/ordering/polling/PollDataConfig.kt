package com.library.zomato.ordering.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How often the server wants a poll repeated (a table's server action, an order's status), in
 * seconds; null keeps the poller's own default.
 */
class PollDataConfig(
    @SerializedName("poll_delay")
    @Expose
    val pollDelayInSeconds: Long? = null,
) : Serializable
