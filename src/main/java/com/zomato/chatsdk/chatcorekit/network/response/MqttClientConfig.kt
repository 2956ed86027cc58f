package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Holds the username and password as plain String fields, and any value may be null.
 */
data class MqttClientConfig(
        @a
        @c("clientID")
        val clientID: String?,
        @a
        @c("username")
        val username: String?,
        @a
        @c("password")
        val password: String?,
        @a
        @c("keepAliveTime")
        val keepAliveTime: Int?
) : Serializable
