/*
 * Pairs a token string with an optional Payload, read by Gson from the "token" and "payload" keys
 * respectively.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Token(
        @Expose
        @SerializedName("token")
        val token: String?,
        @Expose
        @SerializedName("payload")
        val payload: Payload?) : Serializable
