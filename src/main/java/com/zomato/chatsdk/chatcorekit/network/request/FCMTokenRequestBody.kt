/*
 * Request body that registers a device's FCM push token with its UUID, hardware type, app type and
 * version. Property names already match the snake_case JSON keys.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * push_enabled is an Int, so the JSON carries a number rather than true or false.
 */
data class FCMTokenRequestBody(
    @SerializedName(
        "uuid",
    )
    @Expose
    val uuid: String,
    @SerializedName(
        "device_token",
    )
    @Expose
    val device_token: String,
    @SerializedName(
        "hardware_type",
    )
    @Expose
    val hardware_type: String,
    @SerializedName(
        "push_enabled",
    )
    @Expose
    val push_enabled: Int,

    @SerializedName(
        "app_type",
    )
    @Expose
    val app_type: String,
    @SerializedName(
        "version",
    )
    @Expose
    val version: String,

) : Serializable
