/*
 * Gson type token that lets parsers deserialize JSON into ZiaReplyActionContent.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaReplyActionContent

class ZiaReplyActionTypeToken: TypeToken<ZiaReplyActionContent>()
