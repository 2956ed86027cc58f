/*
 * Maps a JSON error payload of three nullable strings: code, message and productMessage, each read
 * from the key of the same name.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatServerErrorResponse(
        @Expose
        @SerializedName("code")
        val code: String?,
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("productMessage")
        val productMessage: String?
) : Serializable
