/*
 * Sends a plain text message for a conversation through the repository's API service and returns
 * the call's result directly, without catching errors.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.repositories.data.SendMessageQueueData

internal suspend fun ChatSDKMainActivityRepo.sendUserMessage(
    conversationId: String,
    message: String,
    messageId: String,
    sendMessageQueueData: SendMessageQueueData
) = chatCoreApiService.sendMessageApi(
    SendMessageRequest(
        conversationId = conversationId,
        message = message,
        messageId = messageId,
        parentMessage = sendMessageQueueData.replyMessage?.internalMessageId?.let { ParentMessageRequest(internalMessageId = it) }
    )
)
