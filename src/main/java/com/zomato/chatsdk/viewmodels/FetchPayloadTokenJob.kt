package com.zomato.chatsdk.viewmodels

import chat.sdk.session.ChatSession
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.chatsdk.init.ChatSdk

suspend fun ChatSDKMainActivityVM.fetchPayloadTokenJob(): Boolean {
    // Fetches only when no token is cached and payload args exist.
    if (payloadToken == null && initData?.payloadArgs != null) {
        // the SDK core is read here; its value is not used
        ChatSdk.chatSdkCore
        payloadToken = UnifiedChatHelper.fetchPayloadToken(initData?.payloadArgs)
    }
    ChatSession.setPayloadToken(payloadToken)
    // Also succeeds without a token when init data gives a conversation id.
    return payloadToken != null || (initData != null && initData?.conversationId != null)
}
