package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Each field is nullable on its own; backendErrorResponse may be null even when status and code
 * are set.
 */
data class ChatCoreBaseErrorResponse (
    @a @c("status") val status: String?,
    @a @c("code") val code: Int?,
    @a @c("backendErrorResponse") val backendErrorResponse: BaseErrorResponse?
): Serializable
