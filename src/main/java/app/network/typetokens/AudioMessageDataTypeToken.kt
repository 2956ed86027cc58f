/*
 * Gson type token that lets parsers deserialize JSON into AudioMessageData.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData

class AudioMessageDataTypeToken : TypeToken<AudioMessageData>()
