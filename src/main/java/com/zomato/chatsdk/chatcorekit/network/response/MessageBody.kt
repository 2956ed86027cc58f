package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.deserializers.MessageBodyJsonDeserializer
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.JsonAdapter as b
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Java serialization of this class also needs SenderInfo, Events and MessageBodyContent to be
 * Serializable. parentMessage is itself a MessageBody, so nesting ends at a null parent.
 */
@b(MessageBodyJsonDeserializer::class)
data class MessageBody(
        @a
        @c(MESSAGE_ID)
        val messageId: String?,
        @a
        @c(INTERNAL_MESSAGE_ID)
        val internalMessageId: String?,
        @a
        @c(CONTENT)
        val content: MessageBodyContent?,
        @a
        @c(CONTENT_TYPE)
        val contentType: String?,
        @a
        @c(SENDER_INFO)
        val senderInfo: SenderInfo?,
        @a
        @c(TIMESTAMP)
        val timestamp: Long?,
        @a
        @c(EVENTS)
        val events: Events?,
        @a
        @c(PARENT_MESSAGE)
        val parentMessage: MessageBody?,
        @a
        @c(IS_READ_BY_ALL)
        val isReadByAll: Boolean?
) : Serializable {

    /**
     * The field annotations read these constants, so editing one changes that field's mapping.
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
