package com.zomato.chatsdk.repositories

import chat.repository.CsatRepository
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import chat.utils.StringUtils

/**
 * @description The method [submitCsat] submits the user feedback of the chat conversation by calling the API service and posts the result.
 *
 * @param submitCSATResponse The [SubmitCSAT] object that contains the user feedback details.
 */
suspend fun CsatRepository.submitCsat(submitCSATResponse: SubmitCSAT) {
    try {
        val response = executeRequest { chatCoreApiService.submitCsat(submitCSATResponse) }
        StringUtils.logResponse(response)
        csatSubmitResult.postValue(response)
    } catch (e: Exception) {
        // A failed submission is reported only through csatSubmitResult as an error response built
        // from the exception text, so callers learn the outcome by observing it.
        csatSubmitResult.postValue(ChatCoreBaseResponse.error(e.toString()))
        StringUtils.logException(e, "user/users/csat")
    }
}
