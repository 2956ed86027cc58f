/*
 * Describes a system message entry in a chat collection, holding text and a mutable background
 * color, and ordered against other entries by timestamp alone.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class SystemMessageType1Data(
    val message: TextData,
    var backgroundColor: ColorData,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null
) : ChatCollectionData {
    /**
     * Only timestamps are compared, so two entries with equal timestamps return 0 even when their
     * ids differ, e.g. 5 vs 5 gives 0.
     */
    override fun compareTo(other: ChatCollectionData): Int {
        return when {
            timestamp < other.timestamp -> -1
            timestamp == other.timestamp -> 0
            else -> 1
        }
    }

    /**
     * Copies only timestamp and internalMessageId from data, so the message text and background
     * color keep their current values.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        timestamp = data.timestamp
        internalMessageId =data.internalMessageId
    }
}
