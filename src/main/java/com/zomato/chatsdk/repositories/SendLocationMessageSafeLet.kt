/*
 * Builds a location-type message request from queued location data and sends it through the
 * repository's API service, returning the API call's result to the caller.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData

internal suspend fun ChatSDKMainActivityRepo.sendLocationMessage(
    message: LocationMessageQueueData,
    messageId: String,
    conversationId: String,
    sendMessageQueueData: SendMessageQueueData
) = run {
    // A null caption is sent as an empty message text rather than left out.
    val caption: String = message.caption ?: ""
    chatCoreApiService.sendMessageApi(
        SendMessageRequest(
            conversationId = conversationId,
            message = caption,
            messageId = messageId,
            parentMessage = sendMessageQueueData.replyMessage?.internalMessageId?.let { ParentMessageRequest(internalMessageId = it) },
            messageType = "location",
            latitude = message.latitude,
            longitude = message.longitude
        )
    )
}
