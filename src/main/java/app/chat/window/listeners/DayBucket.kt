/*
 * Holds one day's chat entries and keeps them sorted after every insert; lookups by message id or
 * internal id scan the list, and callers choose a bucket for a timestamp through isInDay.
 */
package app.chat.window.listeners

import com.zomato.chatsdk.chatuikit.data.ChatCollectionData

/**
 * The messages of one calendar day, starting at [startTimeMillis] (local midnight). Buckets sort
 * by their day.
 */
class DayBucket(val startTimeMillis: Long) : Comparable<DayBucket> {

    val chats: MutableList<ChatCollectionData> = mutableListOf()

    /**
     * The range is half-open, so a timestamp at exactly startTimeMillis + 86,400,000 belongs to
     * the next day's bucket.
     */
    fun isInDay(timestamp: Long): Boolean =
        timestamp >= startTimeMillis && timestamp < startTimeMillis + DAY_MILLIS

    fun containsMessage(messageId: String): Boolean = chats.any { it.messageId == messageId }

    fun findByMessageId(messageId: String): ChatCollectionData? =
        chats.firstOrNull { it.messageId == messageId }

    fun findByInternalMessageId(internalMessageId: String): ChatCollectionData? =
        chats.firstOrNull { it.internalMessageId == internalMessageId }

    fun addChat(chatData: ChatCollectionData) {
        chats.add(chatData)
        // Re-sorting on every add keeps the list ordered whatever order messages arrive in.
        chats.sort()
    }

    override fun compareTo(other: DayBucket): Int = startTimeMillis.compareTo(other.startTimeMillis)

    companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
