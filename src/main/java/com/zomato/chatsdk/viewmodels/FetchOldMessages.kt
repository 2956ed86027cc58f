/*
 * Asks the repository for older messages in the given conversation, passing the second element of
 * oldMessagesPageInfo as internalMessageId; nothing is returned.
 */
package com.zomato.chatsdk.viewmodels

import chat.sdk.session.ChatSession

suspend fun ChatSDKMainActivityVM.fetchOldMessages(
    conversationId: String
) {
    repository.callGetMessages(
        clientId = ChatSession.getClientId(),
        conversationId = conversationId,
        older = true,
        internalMessageId = repository.oldMessagesPageInfo.second
    )
}
