/*
 * Pairs presence status settings with PubsubInfo topic details parsed by Gson; either part may be
 * missing, so null-check each.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttPresenceConfig(
    @Expose @SerializedName(value = "statusConfig") val statusConfig: PresenceStatusConfig?,
    @Expose @SerializedName(value = "topicConfig") val topicConfig: PubsubInfo?
) : Serializable
