package app.utils

import chat.sdk.session.ChatSession
import com.zomato.chatsdk.init.ChatSdk

/**
 * Fetches a chat access token through the host's SDK core and keeps it in the session; true when
 * a token came back.
 */
suspend fun fetchAccessToken(): Boolean {
    val token = ChatSdk.getChatSdkCore().fetchAccessToken() ?: return false
    ChatSession.saveAccessToken(token)
    return true
}
