package com.zomato.chatsdk.chatcorekit.network.response

import f.k.d.z.a
import f.k.d.z.c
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
