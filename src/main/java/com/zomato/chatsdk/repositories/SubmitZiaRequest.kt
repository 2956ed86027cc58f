/*
 * Submits a request through executeRequest and checks the response, then posts the message id
 * paired with either the response or an error result to ziaSubmitLiveData.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import chat.utils.StringUtils

internal suspend fun ChatSDKMainActivityRepo.ziaSubmitRequest(body: ZiaSubmitRequest) {
    try {
        val response = executeRequest { chatCoreApiService.submitZiaRequest(body) }
        StringUtils.checkResponse(response)
        ziaSubmitLiveData.postValue(body.messageId to response)
        // Only data reporting success clears the stored failed message; null data or a false flag
        // keeps it.
        val canRemove = response.data?.success == true
        if (canRemove) {
            deleteFailedMessage(body.messageId, false)
        }
    } catch (e: Exception) {
        ziaSubmitLiveData.postValue(body.messageId to ChatCoreBaseResponse.error(e.toString()))
        StringUtils.logError(e, "user/bot")
    }
}
