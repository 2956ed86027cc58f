package app.commons.chat.sdk

/**
 * What the host app gives the chat SDK: the signed-in chat user, a fresh access token and the
 * art for error states.
 */
interface ChatSdkInit {
    suspend fun fetchAccessToken(): String?
    fun getUserId(): String
    fun getClientId(): Int
    fun getErrorImageResId(errorType: String): Int
}
