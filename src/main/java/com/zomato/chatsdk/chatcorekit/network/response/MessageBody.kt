/*
 * Models one chat message parsed from JSON; a message can nest its parent message as another
 * MessageBody, and Gson hands its parsing to a custom deserializer.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.deserializers.MessageBodyJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The adapter annotation makes Gson use MessageBodyJsonDeserializer for this type instead of
 * reflective field mapping, so changing a field may need a matching change in that deserializer.
 */
@JsonAdapter(MessageBodyJsonDeserializer::class)
data class MessageBody(
        @Expose
        @SerializedName(MESSAGE_ID)
        val messageId: String?,
        @Expose
        @SerializedName(INTERNAL_MESSAGE_ID)
        val internalMessageId: String?,
        @Expose
        @SerializedName(CONTENT)
        val content: MessageBodyContent?,
        @Expose
        @SerializedName(CONTENT_TYPE)
        val contentType: String?,
        @Expose
        @SerializedName(SENDER_INFO)
        val senderInfo: SenderInfo?,
        @Expose
        @SerializedName(TIMESTAMP)
        val timestamp: Long?,
        @Expose
        @SerializedName(EVENTS)
        val events: Events?,
        @Expose
        @SerializedName(PARENT_MESSAGE)
        val parentMessage: MessageBody?,
        @Expose
        @SerializedName(IS_READ_BY_ALL)
        val isReadByAll: Boolean?
) : Serializable {

    /**
     * These are the JSON keys named by the annotations above; editing one changes the wire key for
     * that field.
     */
    companion object MessageBodyCompanion {
        const val MESSAGE_ID = "messageId"
        const val INTERNAL_MESSAGE_ID = "internalMessageId"
        const val CONTENT = "content"
        const val CONTENT_TYPE = "contentType"
        const val SENDER_INFO = "senderInfo"
        const val EVENTS = "events"
        const val TIMESTAMP = "timestamp"
        const val PARENT_MESSAGE = "parentMessage"
        const val IS_READ_BY_ALL = "isReadByAll"
    }
}
