/*
 * Keeps chat items in a list of DayBucket groups, each found by isInDay against an item's
 * timestamp. A new item goes into the first matching bucket, or else into a new bucket keyed by
 * ChatDateFormatter's start of day and appended at the end, so buckets stay in insertion order,
 * not day order. Lookups by message id and internal id scan the buckets in that order.
 */
package chat.repository.collection

import app.chat.window.listeners.DayBucket
import chat.time.format.ChatDateFormatter
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import java.util.Date

class ChatCollectionStoreImpl(val initialCollections: MutableList<DayBucket>? = null) :
    ChatCollectionStore {

    /**
     * Uses the given list itself, not a copy, so the caller and this store see each other's
     * changes.
     */
    private val collections: MutableList<DayBucket> = initialCollections ?: mutableListOf()

    override fun updateInternalMessageId(messageId: String, internalMessageId: String) {
        // Updates the match in every bucket, not only the first one.
        collections.forEach { collection ->
            collection.findByMessageId(messageId)?.apply {
                this.internalMessageId = internalMessageId
            }
        }
    }


    override fun findDataByInternalId(internalMessageId: String): ChatCollectionData? {
        collections.forEach { collection ->
            collection.findByInternalMessageId(internalMessageId)?.let { return it }
        }
        return null
    }

    override fun getOrCreateCollection(chatData: ChatCollectionData): DayBucket? {
        for (collection in collections) {
            if (collection.isInDay(chatData.timestamp)) {
                // A message id already present in that day returns null and leaves the bucket
                // unchanged.
                return if (!collection.containsMessage(chatData.messageId)) {
                    collection.addChat(chatData)
                    collection
                } else null
            }
        }

        val dayStart = ChatDateFormatter.startOfDayMillis(Date(chatData.timestamp))
        val newCollection = DayBucket(dayStart).apply { addChat(chatData) }
        collections.add(newCollection)
        return newCollection
    }

    override fun removeMessage(messageId: String) {
        for (collection in collections) {
            val findItem = collection.findByMessageId(messageId)
            // Stops right after changing collections, so the for loop never continues over a list
            // it has just modified, which would throw ConcurrentModificationException. A bucket
            // left empty is dropped.
            if (findItem != null && collection.chats.remove(findItem)) {
                if (collection.chats.isEmpty()) {
                    collections.remove(collection)
                }
                break
            }
        }
    }

    override fun containsMessage(messageId: String): Boolean {
        return collections.any { it.containsMessage(messageId) }
    }

    override fun addMessage(chatData: ChatCollectionData): DayBucket? {
        for (collectionData in collections) {
            if (collectionData.isInDay(chatData.timestamp)) {
                if (!collectionData.containsMessage(chatData.messageId)) {
                    // Unlike getOrCreateCollection, this appends to chats directly and then sorts
                    // them by ChatCollectionData's natural order.
                    collectionData.chats.add(chatData)
                    collectionData.chats.sort()
                    collectionData.chats.indexOf(chatData)
                    return collectionData
                } else {
                    // Chat already exists, skip adding
                    return null
                }
            }
        }

        val dayStart = ChatDateFormatter.startOfDayMillis(Date(chatData.timestamp))
        val newCollection = DayBucket(dayStart).apply {
            addChat(chatData)
        }

        collections.add(newCollection)

        return newCollection
    }

    override fun getCollections(): List<DayBucket> {
        // Returns the live list, so later changes show through to callers.
        return collections
    }

}
