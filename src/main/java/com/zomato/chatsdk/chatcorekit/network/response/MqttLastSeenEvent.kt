/*
 * Carries a last-seen update: an integer status and a last-seen time held as a Long.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttLastSeenEvent(
    @Expose
    @SerializedName("status")
    val status: Int?,
    @Expose
    @SerializedName("lastSeenTime")
    val lastSeenTime: Long?
) : Serializable
