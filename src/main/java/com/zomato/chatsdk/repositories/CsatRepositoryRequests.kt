package com.zomato.chatsdk.repositories

import chat.repository.CsatRepository
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT

/** Fetches the feedback form of the conversation and posts the result. */
suspend fun CsatRepository.getCsatForm(conversationId: String) {
    csatFormResult.postValue(executeRequest { chatCoreApiService.getCsatForm(conversationId) })
}

/** Sends the filled feedback and posts the answer. */
suspend fun CsatRepository.submitCsat(csat: SubmitCSAT) {
    csatSubmitResult.postValue(executeRequest { chatCoreApiService.submitCsat(csat) })
}
