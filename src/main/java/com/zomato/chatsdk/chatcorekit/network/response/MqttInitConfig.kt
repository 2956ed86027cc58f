package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Either part may be null, so broker and client each need a check.
 */
data class MqttInitConfig(
        @a
        @c("broker")
        val broker: MqttBrokerConfig?,
        @a
        @c("client")
        val client: MqttClientConfig?
) : Serializable
