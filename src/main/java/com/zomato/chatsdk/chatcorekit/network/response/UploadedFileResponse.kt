/*
 * Reports the result of uploading a file: its key, a success flag, an internalMessageId and a
 * timestamp, each read by Gson from the matching JSON key and each nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UploadedFileResponse(
        @Expose
        @SerializedName("key")
        val key: String?,
        @Expose
        @SerializedName("success")
        val success: Boolean?,
        @Expose
        @SerializedName("internalMessageId")
        val internalMessageId: String?,
        @Expose
        @SerializedName("timestamp")
        val timestamp: Long?) : Serializable
