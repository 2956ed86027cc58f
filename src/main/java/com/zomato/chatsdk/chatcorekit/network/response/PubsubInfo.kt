/*
 * A pubsub topic name with its QoS level as a raw Int; Gson leaves either null if it is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PubsubInfo(
    @Expose @SerializedName("topic") val topic: String?,
    @Expose @SerializedName("qos") val qos: Int?
) : Serializable
