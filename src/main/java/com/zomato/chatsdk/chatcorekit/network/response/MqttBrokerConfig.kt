package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * port is a nullable String, so callers must parse it before using it as a number.
 */
data class MqttBrokerConfig(
        @a
        @c("url")
        val url: String?,
        @a
        @c("sslEnabled")
        val sslEnabled: Boolean?,
        @a
        @c("domain")
        val domain: String?,
        @a
        @c("port")
        val port: String?
) : Serializable
