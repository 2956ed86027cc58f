/*
 * Supplies the chat SDK with an access token, the stored user and client ids, and error artwork
 * for known error states.
 */
package com.application.zomato.app

import com.application.zomato.R
import com.library.zomato.chat.UnifiedChatHelper
import app.commons.chat.sdk.ChatSdkInit
import app.resources3.PrefsHelper

class ChatSdkInitImpl : ChatSdkInit {

    /**
     * The token is the second member of the pair that UnifiedChatHelper returns.
     */
    override suspend fun fetchAccessToken(): String? = UnifiedChatHelper.fetchAccessToken().second

    /**
     * These fall back to "" and -1 when the preference was never stored.
     */
    override fun getUserId(): String = PrefsHelper.getString("unified-chat-user-id", "")

    override fun getClientId(): Int = PrefsHelper.getInt("unified-chat-client-id", -1)

    override fun getErrorImageResId(errorType: String): Int {
        // Any other error type gives 0, so no drawable is chosen.
        return when (errorType) {
            "NO_INTERNET_STATE" -> R.drawable.error_no_internet
            "SOMETHING_WENT_WRONG" -> R.drawable.error_something_went_wrong
            else -> 0
        }
    }
}
