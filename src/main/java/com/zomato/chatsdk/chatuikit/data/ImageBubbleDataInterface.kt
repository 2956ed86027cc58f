/*
 * Contract for image message bubbles, extending the text bubble contract with image, media
 * metadata, network state, download flag and optional location coordinates.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

interface ImageBubbleDataInterface : TextBubbleDataInterface {

    var image: ImageData

    val imageBubbleMetaData: MediaMetaData?

    val imageNetworkState: ImageNetworkState

    var shouldDownload: Boolean?

    override val text: TextData

    override var isExpanded: Boolean

    override val messageId: String

    override var internalMessageId: String?

    override var timestamp: Long

    override val owner: OwnerData

    override var replyData: ReplyData?

    override var deliveryStatus: DeliveryStatus?

    override var isLastMessageInCollection: Boolean?

    override var isLastMessageInWindow: Boolean?

    override var leftIcon: IconData?

    override val ziaBaseMetaData: ZiaBaseMetaData?

    override var hasPrimaryUserRead: Boolean?

    override var isExpired: Boolean?

    override fun compareTo(other: ChatCollectionData): Int = super.compareTo(other)

    /**
     * Forwards unchanged to TextBubbleDataInterface's implementation, as compareTo above does.
     */
    override fun updateMessageBody(data: ChatCollectionData) = super.updateMessageBody(data)

    /**
     * Redeclared without a getter, so it is abstract here and every implementer must supply its
     * own value.
     */
    override val bubbleTimeData: TextData?

    val locationLatitude: Double?

    val locationLongitude: Double?

}
