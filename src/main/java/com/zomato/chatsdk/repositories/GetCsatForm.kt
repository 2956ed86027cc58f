package com.zomato.chatsdk.repositories

import chat.repository.CsatRepository
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import chat.utils.StringUtils

/**
 * @description  The method [getCsatForm] fetches the CSAT form of the chat conversation by calling the API service and posts the result.
 *
 * @param - [conversationId] : Used to get the conversationId to load the csat data
 **/

suspend fun CsatRepository.getCsatForm(conversationId: String) {
    try {
        val response = executeRequest { chatCoreApiService.getCsatForm(conversationId) }
        StringUtils.logResponse(response)
        csatFormResult.postValue(response)
    } catch (e: Exception) {
        // Any exception, including one from logging, becomes an error response here, so observers
        // of csatFormResult get a value rather than the coroutine failing.
        csatFormResult.postValue(ChatCoreBaseResponse.error(e.toString()))
        StringUtils.logException(e, "user/users/csatForm")
    }
}
