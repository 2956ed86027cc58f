package com.zomato.chatsdk.repositories

import chat.repository.ReadReceiptsRepository
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import chat.utils.StringUtils

/**
 * method [getReadListForMessage] -
 *      gets the latest read list for the passed [internalMessageId] message from the server
 *      posts the response to [readReceiptsResult] which is a Pair<[internalMessageId], [ChatCoreBaseResponse]>
 */
suspend fun ReadReceiptsRepository.getReadListForMessage(
    internalMessageId: String, conversationId: String
) {
    try {
        val response = executeRequest {
            chatCoreApiService.getReadReceipts(
                internalMessageId, conversationId
            )
        }
        StringUtils.logResponse(response)
        // Pairing the id with the response tells observers which message a read list belongs to,
        // since all requests share readReceiptsResult.
        readReceiptsResult.postValue(Pair(internalMessageId, response))
    } catch (e: Exception) {
        // The error keeps the same id so that message's request still resolves.
        readReceiptsResult.postValue(Pair(internalMessageId, ChatCoreBaseResponse.error(e.toString())))
        StringUtils.logException(e, "user/users/receipts")
    }
}
