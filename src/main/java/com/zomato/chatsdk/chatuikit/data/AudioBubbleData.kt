/*
 * Holds one audio chat message as a bubble, with media metadata, a reassignable path, text, reply,
 * delivery and read state, and position flags. Ordering and body updates go through
 * TextBubbleDataDefaults, so audio bubbles are sorted and updated the same way as text bubbles.
 */
package com.zomato.chatsdk.chatuikit.data

import chat.utils.StringUtils
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

data class AudioBubbleData(
    override val audioMetaData: MediaMetaData?,
    override var path: String,
    override val text: TextData,
    override var isExpanded: Boolean,
    override var leftIcon: IconData? = null,
    override var replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
) : AudioBubbleDataInterface {

    /**
     * Computed on every read rather than stored, so it reflects the current field values.
     */
    override val bubbleTimeData: TextData?
        get() = StringUtils.createBubbleTimeData(this)

    /**
     * The comparison goes through the shared timestamp helper, so different bubble types sort
     * against each other consistently.
     */
    override fun compareTo(other: ChatCollectionData): Int {
        return TextBubbleDataDefaults.compareByTimestamp(this, other)
    }

    override fun updateMessageBody(data: ChatCollectionData) {
        TextBubbleDataDefaults.copyTimestampAndInternalId(this, data)
    }


}
