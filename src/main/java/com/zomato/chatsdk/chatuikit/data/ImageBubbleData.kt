/*
 * Concrete image chat bubble model holding the image, text, owner, reply, delivery and location
 * fields for one message. Ordering and body updates pass straight through to the interface
 * defaults, while the time label is rebuilt from the bubble on each read.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import chat.utils.StringUtils

data class ImageBubbleData(
    override var image: ImageData,
    override val imageNetworkState: ImageNetworkState,
    override var shouldDownload: Boolean? = null,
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
    override val imageBubbleMetaData: MediaMetaData?,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override val locationLatitude: Double? = null,
    override val locationLongitude: Double? = null
) : ImageBubbleDataInterface {

    /**
     * Delegates to ImageBubbleDataInterface's default, which in turn defers to
     * TextBubbleDataInterface.
     */
    override fun compareTo(other: ChatCollectionData): Int {
        return super.compareTo(other)
    }

    /**
     * Also relies on the inherited default rather than adding image-specific merging.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        super.updateMessageBody(data)
    }

    /**
     * Computed on every access rather than stored, so it is not part of data-class equality or
     * copy and is derived afresh from this bubble's current fields.
     */
    override val bubbleTimeData: TextData? get() {
        return StringUtils.getTimeData(this)
    }

}
