/*
 * Fetches a conversation's group participants from the chat API and posts the response, or an
 * error built from the exception text, to participantsResult.
 */
package com.zomato.chatsdk.repositories

import chat.repository.ParticipantsRepository
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import chat.utils.StringUtils

suspend fun ParticipantsRepository.getParticipantInfo(conversationId: String) {
    try {
        val response = executeRequest { chatCoreApiService.getGroupParticipants(conversationId) }
        StringUtils.logResponse(response)
        participantsResult.postValue(response)
    } catch (e: Exception) {
        // Exceptions are posted here as an error response rather than rethrown.
        participantsResult.postValue(ChatCoreBaseResponse.error(e.toString()))
        StringUtils.logException(e, "alpha/group/participants")
    }
}
