/*
 * Holds MQTT broker connection settings: URL, SSL flag, domain and port.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Port is a string, so callers needing a number must parse it and handle null or non-numeric
 * input.
 */
data class MqttBrokerConfig(
        @Expose
        @SerializedName("url")
        val url: String?,
        @Expose
        @SerializedName("sslEnabled")
        val sslEnabled: Boolean?,
        @Expose
        @SerializedName("domain")
        val domain: String?,
        @Expose
        @SerializedName("port")
        val port: String?
) : Serializable
