/*
 * Holds MQTT client login settings: client ID, username, password and keep-alive time.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable, so a key missing from the JSON leaves null rather than failing the
 * parse.
 */
data class MqttClientConfig(
        @Expose
        @SerializedName("clientID")
        val clientID: String?,
        @Expose
        @SerializedName("username")
        val username: String?,
        @Expose
        @SerializedName("password")
        val password: String?,
        @Expose
        @SerializedName("keepAliveTime")
        val keepAliveTime: Int?
) : Serializable
