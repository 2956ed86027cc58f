package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Both values are nullable and need checks before last-seen state is read.
 */
data class MqttLastSeenEvent(
    @a
    @c("status")
    val status: Int?,
    @a
    @c("lastSeenTime")
    val lastSeenTime: Long?
) : Serializable
