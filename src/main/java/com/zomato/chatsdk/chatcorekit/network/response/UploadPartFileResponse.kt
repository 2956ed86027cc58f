/*
 * Describes one part of a multipart file upload as sent back by the server: the file key, the part
 * number, the target url, the HTTP method, the headers and a requestTTL, plus a success flag.
 * Every field is nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONObject

data class UploadPartFileResponse(
        @Expose
        @SerializedName("key")
        val key: String?,
        @Expose
        @SerializedName("success")
        val success: Boolean?,
        @Expose
        @SerializedName("partNumber")
        val partNumber: Int?,
        @Expose
        @SerializedName("url")
        val url: String?,
        @Expose
        @SerializedName("headers")
        val headers: JSONObject?,
        @Expose
        @SerializedName("method")
        val method: String?,
        @Expose
        @SerializedName("requestTTL")
        val requestTTL: Long?) : Serializable
