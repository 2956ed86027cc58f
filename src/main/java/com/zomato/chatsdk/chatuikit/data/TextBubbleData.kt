/*
 * Holds the display data for one text chat bubble; ordering and message-body updates come from the
 * defaults in TextBubbleDataInterface.
 */
package com.zomato.chatsdk.chatuikit.data

import chat.utils.StringUtils
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, equals, hashCode and copy use only these constructor properties.
 */
data class TextBubbleData(
    override val text: TextData,
    override var isExpanded: Boolean,
    override val messageId: String,
    override var internalMessageId: String?,
    override var timestamp: Long,
    override val owner: OwnerData,
    override var replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var leftIcon: IconData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null) : TextBubbleDataInterface {

    /**
     * Recomputed from this object on every read rather than stored, so it follows later changes to
     * the mutable fields.
     */
    override val bubbleTimeData: TextData
        get() = StringUtils.getTimeData(this)
}
