/*
 * Groups the broker and client settings that together configure an MQTT connection; either part
 * may be null and needs checking before use.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttInitConfig(
        @Expose
        @SerializedName("broker")
        val broker: MqttBrokerConfig?,
        @Expose
        @SerializedName("client")
        val client: MqttClientConfig?
) : Serializable
