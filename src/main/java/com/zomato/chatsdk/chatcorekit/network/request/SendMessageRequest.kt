/*
 * Carries one outgoing message: conversation id, text and message id, plus an optional parent
 * reference, message type and coordinates.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendMessageRequest(
    @Expose @SerializedName("conversationId")
    val conversationId: String,

    @Expose @SerializedName("message")
    val message: String,

    @Expose @SerializedName("messageId")
    val messageId: String,

    @Expose @SerializedName("parentMessage")
    val parentMessage: ParentMessageRequest?,

    @Expose @SerializedName("type")
    val messageType: String? = null,

    @Expose @SerializedName("latitude")
    val latitude: Double? = null,

    @Expose @SerializedName("longitude")
    val longitude: Double? = null
): Serializable
