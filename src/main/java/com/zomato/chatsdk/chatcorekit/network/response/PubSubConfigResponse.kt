/*
 * Pubsub configuration response that bundles MQTT setup, presence settings and a user pubsub
 * channel read from key userPubSubConfig; every part may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PubSubConfigResponse(
    @Expose @SerializedName("config") val config: MqttInitConfig?,
    @Expose @SerializedName("presence") val presence: MqttPresenceConfig?,
    @Expose @SerializedName("userPubSubConfig") val userPubSub: PubsubInfo?
) : Serializable
