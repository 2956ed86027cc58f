/*
 * Holds the render data for a chat bubble: labelled top-level messages, optional buttons and
 * interactive child options, alongside the shared bubble fields it overrides. Bubbles order by
 * timestamp alone. An update copies the timestamp, internal id and child-option visibility onto
 * this instance in place.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import chat.utils.StringUtils

data class ZiaBaseChatBubbleData(
        val topLevelMessages: List<ZiaLabelText>,
        val buttonsData: List<ButtonData>?,
        val interactiveChildOptions: ZiaInteractiveChildOptions,
        val ttl: Long,
        var type: String? = null,
        override val messageId: String,
        override var internalMessageId: String?,
        override val owner: OwnerData,
        override var timestamp: Long,
        override var isLastMessageInCollection: Boolean? = true,
        override var isLastMessageInWindow: Boolean? = null,
        override var replyData: ReplyData? = null,
        override var deliveryStatus: DeliveryStatus? = null,
        override var hasPrimaryUserRead: Boolean? = null,
        override val ziaBaseMetaData: ZiaBaseMetaData? = null,
        override var isExpired: Boolean? = null

): BaseBubbleData, ZiaBaseUIData{
    /**
     * Compares only timestamps: a bubble at 100 against one at 250 gives -1, and equal stamps give
     * 0, so no other field breaks ties.
     */
    override fun compareTo(other: ChatCollectionData): Int {
        val time = timestamp
        val otherTime = other.timestamp
        return when {
            time < otherTime -> -1
            time == otherTime -> 0
            else -> 1
        }
    }

    /**
     * Computed on each read rather than stored, so no cached value can go stale.
     */
    override val bubbleTimeData: TextData? get() {
        return StringUtils.getTimeData(this)
    }

    /**
     * Changes this instance in place, while messageId, owner and the other fields stay as they
     * were.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        timestamp = data.timestamp
        internalMessageId = data.internalMessageId
        // Child options stay visible only if the incoming bubble's options are visible
        interactiveChildOptions.visibility = (data as? ZiaBaseChatBubbleData)?.interactiveChildOptions?.visibility ?: false
    }
}
