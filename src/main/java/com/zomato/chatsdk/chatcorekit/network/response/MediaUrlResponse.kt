/*
 * Holds a server reply to a media URL request: a success flag, the URL and session channel data
 * read from the sessionInfo key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaUrlResponse(
        @Expose
        @SerializedName("success")
        val success: Boolean?,
        @Expose
        @SerializedName("url")
        val url: String?,
        @Expose
        @SerializedName("sessionInfo")
        val session: ChatSessionPubSubChannel?
) : Serializable
