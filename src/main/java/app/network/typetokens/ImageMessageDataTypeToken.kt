/*
 * Gson type token that lets parsers deserialize JSON into ImageMessageData.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData

class ImageMessageDataTypeToken : TypeToken<ImageMessageData>()
