/*
 * Describes an MQTT event: who sent it, its name and the message IDs it refers to.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A single event can cover several messages through messageIds.
 */
data class MqttEvent(
        @Expose
        @SerializedName("eventSender")
        val eventSender: EventUser?,
        @Expose
        @SerializedName("eventName")
        val eventName: String?,
        @Expose
        @SerializedName("messageIds")
        val messageIds: List<String>?
) : Serializable
