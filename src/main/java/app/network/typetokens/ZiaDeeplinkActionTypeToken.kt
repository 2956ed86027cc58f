/*
 * Gson type token that lets parsers deserialize JSON into ZiaDeeplinkActionContent.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaDeeplinkActionContent

class ZiaDeeplinkActionTypeToken : TypeToken<ZiaDeeplinkActionContent>()
