package com.zomato.chatsdk.chatuikit.data

/** The ordering and update rules bubbles share. */
object TextBubbleDataDefaults {

    /** Older messages first: by timestamp. */
    fun compareByTimestamp(data: ChatCollectionData, other: ChatCollectionData): Int =
        data.timestamp.compareTo(other.timestamp)

    /** A later copy of the same message brings its timestamp and internal id. */
    fun copyTimestampAndInternalId(data: ChatCollectionData, from: ChatCollectionData) {
        data.timestamp = from.timestamp
        data.internalMessageId = from.internalMessageId
    }
}
