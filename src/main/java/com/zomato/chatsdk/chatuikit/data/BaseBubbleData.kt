/*
 * Adds state shared by chat bubbles to collection data: reply, metadata, display time, expiry,
 * delivery and read status.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.text.TextData

interface BaseBubbleData : ChatCollectionData {

    var replyData: ReplyData?

    val ziaBaseMetaData: ZiaBaseMetaData?

    val bubbleTimeData: TextData?

    var isExpired: Boolean?

    var deliveryStatus: DeliveryStatus?

    var hasPrimaryUserRead: Boolean?

}
