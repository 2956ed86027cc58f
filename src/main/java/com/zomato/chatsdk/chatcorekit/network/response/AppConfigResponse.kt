/*
 * Wraps a success flag and the app configuration sent by the server.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key appConfig, singular, fills appConfigs, and absent keys leave either field null.
 */
data class AppConfigResponse(@Expose @SerializedName("success") val success: Boolean?,
                             @Expose @SerializedName("appConfig") val appConfigs: AppConfigs?) : Serializable
