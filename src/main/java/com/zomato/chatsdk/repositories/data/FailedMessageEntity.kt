/*
 * Holds one row of the failed_message_entity table, with the message, ids, type, version,
 * timestamp and optional reply, plus constants for the table and column names.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * Every field has a default except replyMessage, so callers must always pass it, even as null.
 */
data class FailedMessageEntity(
    val message:String = "",

    val clientId: Int = 1,

    val conversationId: String = "",

    val version: Int = 1,

    val message_type: String = "",

    val messageId:String = "",

    val userId: String = "",

    val timestamp: Long = 0,

    val replyMessage: String?
): Serializable {
    /**
     * Companion object to keep all the column names of the table
     */
    companion object {
        /**
         * Each column constant equals its property's name, including the snake_case message_type.
         */
        const val TABLE_NAME = "failed_message_entity"
        const val COLUMN_MESSAGE = "message"
        const val COLUMN_CLIENT_ID = "clientId"
        const val COLUMN_CONVERSATION_ID = "conversationId"
        const val COLUMN_VERSION = "version"
        const val COLUMN_MESSAGE_TYPE = "message_type"
        const val COLUMN_MESSAGE_ID = "messageId"
        const val COLUMN_USER_ID = "userId"
        const val COLUMN_TIMESTAMP = "timestamp"
        const val COLUMN_REPLY_MESSAGE = "replyMessage"
    }
}
