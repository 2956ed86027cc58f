/*
 * Stores chat messages that could not be sent, lists them by user, conversation and client or by
 * message type, and removes them by message id, by timestamp cutoff or all together.
 */
package chat.repository.listener

import com.zomato.chatsdk.repositories.data.FailedMessageEntity

/**
 * The failed-message table's operations (FailedMessageDaoImpl runs them over Room).
 */
interface FailedMessageDao : ChatEventListener {
    fun insertFailedMessage(entity: FailedMessageEntity)
    fun deleteFailedMessage(messageId: String?)
    fun deleteAllFailedMessages()
    fun deleteFailedMessagesBefore(timestamp: Long)
    fun getFailedMessages(userId: String?, conversationId: String?, clientId: Int): List<FailedMessageEntity>
    fun getFailedMessagesByType(messageType: String): List<FailedMessageEntity>
}
