/*
 * Wraps an error reply as a status string, a numeric code and a nested BaseErrorResponse.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The code is a nullable Int, so an absent code reads as null, not zero.
 */
data class ChatCoreBaseErrorResponse (
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("code") val code: Int?,
    @Expose @SerializedName("backendErrorResponse") val backendErrorResponse: BaseErrorResponse?
): Serializable
