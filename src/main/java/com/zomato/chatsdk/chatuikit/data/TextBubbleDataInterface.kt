/*
 * Adds text, expansion state and a left icon to the base bubble contract, with default timestamp
 * ordering and in-place updating.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface TextBubbleDataInterface : BaseBubbleData {
    val text: TextData
    var isExpanded: Boolean
    var leftIcon: IconData?

    // Messages are ordered by their timestamp.
    override fun compareTo(other: ChatCollectionData): Int {
        // Compares instead of subtracting, so large Long gaps cannot overflow an Int; timestamps 5
        // and 9 give -1.
        return if (this.timestamp < other.timestamp) {
            -1
        } else if (this.timestamp == other.timestamp) {
            0
        } else 1
    }

    /**
     * Copies only timestamp and internalMessageId from data; the other fields stay unchanged.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        this.timestamp = data.timestamp
        this.internalMessageId = data.internalMessageId
    }
}
