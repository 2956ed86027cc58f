package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every field is nullable, so callers must check success and url before using them.
 */
data class MediaUrlResponse(
        @a
        @c("success")
        val success: Boolean?,
        @a
        @c("url")
        val url: String?,
        @a
        @c("sessionInfo")
        val session: ChatSessionPubSubChannel?
) : Serializable
