/*
 * Gson type token that lets parsers deserialize JSON into UnSupportedBubbleType.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType

class UnSupportedBubbleTypeToken : TypeToken<UnSupportedBubbleType>()
