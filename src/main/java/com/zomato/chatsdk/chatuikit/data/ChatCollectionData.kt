/*
 * Defines a comparable chat message with ids, an owner, a mutable timestamp, position flags, and a
 * hook for taking over another message's body.
 */
package com.zomato.chatsdk.chatuikit.data

interface ChatCollectionData : ChatWindowData, Comparable<ChatCollectionData> {

    val messageId: String

    var internalMessageId: String?

    val owner: OwnerData

    var timestamp: Long

    var isLastMessageInCollection: Boolean?

    var isLastMessageInWindow: Boolean?

    fun updateMessageBody(data: ChatCollectionData)

}
