/*
 * Wraps a queued outgoing message with its ID, optional reply, version, type and retry count.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * retryCount alone is mutable and starts at 0; because message is typed Any?, Gson deserializes it
 * as plain maps, lists or primitives.
 */
data class SendMessageQueueData (
        @Expose
        @SerializedName("message")
        val message: Any?,

        @Expose
        @SerializedName("messageId")
        val messageId: String?,

        @Expose
        @SerializedName("replyMessage")
        val replyMessage: ReplyMessageData?,

        @Expose
        @SerializedName("version")
        val version: Int?,

        @Expose
        @SerializedName("message_type")
        val message_type: String?,

        @Expose
        @SerializedName("retryCount")
        var retryCount: Int? = 0
) : Serializable
