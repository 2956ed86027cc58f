/*
 * Contract a host provides to the chat SDK: identity, context, retry count, a Gson instance,
 * session id and token, plus callbacks for errors, sending messages and fetching read events.
 * Every member except session and token is declared to throw ChatSdkInitializationException, so
 * callers from Java must handle it.
 */
package chat.sdk.contract

import android.content.Context
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.google.gson.Gson

interface ChatSdkContract {

    @get:Throws(ChatSdkInitializationException::class)
    val retryCount: Int
    @get:Throws(ChatSdkInitializationException::class)
    val deviceId: String
    @get:Throws(ChatSdkInitializationException::class)
    val userName: String
    @get:Throws(ChatSdkInitializationException::class)
    val context: Context
    val session: Gson
    @get:Throws(ChatSdkInitializationException::class)
    val sessionId: String?
    val token: String?

    @Throws(ChatSdkInitializationException::class)
    fun onError(e: Exception)
    @Throws(ChatSdkInitializationException::class)
    fun sendMessage(content: String?, entityType: String, contentType: String)
    @Throws(ChatSdkInitializationException::class)
    suspend fun fetchReadEvents(): Pair<Int, String?>
}
