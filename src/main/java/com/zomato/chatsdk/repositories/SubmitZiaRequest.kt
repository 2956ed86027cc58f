package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import helpers.common.logError
import helpers.common.validateResponse

internal suspend fun ChatSDKMainActivityRepo.ziaSubmitRequest(body: ZiaSubmitRequest) {
    try {
        val response = handleApiCall { chatCoreApiService.submitZiaRequest(body) }
        response.validateResponse()
        ziaSubmitLiveData.postValue(body.messageId to response)
        // The failed copy is deleted only when the success flag is exactly true; null data or flag
        // keeps it.
        val canRemove = response.data?.success == true
        if (canRemove) {
            deleteFailedMessage(body.messageId, false)
        }
    } catch (e: Exception) {
        // Failures are also posted under the same message id, so observers hear of them.
        ziaSubmitLiveData.postValue(body.messageId to ChatCoreBaseResponse.fromError(e.toString()))
        e.logError("user/bot")
    }
}
