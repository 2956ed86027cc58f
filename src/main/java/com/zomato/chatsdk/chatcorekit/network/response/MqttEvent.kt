package com.zomato.chatsdk.chatcorekit.network.response

import f.k.d.z.a
import f.k.d.z.c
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
