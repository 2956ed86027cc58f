/*
 * Declares a store of chat items grouped into DayBucket entries, one per day, with lookups by
 * message id and by internal id.
 */
package chat.repository.collection

import app.chat.window.listeners.DayBucket
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData

interface ChatCollectionStore {
    fun getCollections(): List<DayBucket>
    fun addMessage(chatData: ChatCollectionData): DayBucket?
    fun containsMessage(messageId: String): Boolean
    fun removeMessage(messageId: String)
    fun getOrCreateCollection(chatData: ChatCollectionData): DayBucket?
    fun findDataByInternalId(internalId: String): ChatCollectionData?
    fun updateInternalMessageId(messageId: String, internalMessageId: String)
}
