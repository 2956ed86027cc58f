package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * messageIds may be null or empty; one event can cover several messages.
 */
data class MqttEvent(
        @a
        @c("eventSender")
        val eventSender: EventUser?,
        @a
        @c("eventName")
        val eventName: String?,
        @a
        @c("messageIds")
        val messageIds: List<String>?
) : Serializable
