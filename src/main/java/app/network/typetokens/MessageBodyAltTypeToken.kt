/*
 * Gson type token that targets MessageBody, one of two tokens here for that type.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody

class MessageBodyAltTypeToken : TypeToken<MessageBody>()
