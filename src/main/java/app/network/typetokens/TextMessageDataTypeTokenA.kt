/*
 * Gson type token that lets parsers deserialize JSON into TextMessageData.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

class TextMessageDataTypeTokenA : TypeToken<TextMessageData>()
