/*
 * Gson type token that lets JSON payloads be read into ChatSessionPubSubChannel objects.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel

class ChatSessionPubSubChannelTypeToken : TypeToken<ChatSessionPubSubChannel>()
