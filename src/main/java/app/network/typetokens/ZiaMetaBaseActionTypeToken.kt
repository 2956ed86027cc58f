/*
 * Gson type token capturing ZiaMetaBaseActionContent for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaMetaBaseActionContent

class ZiaMetaBaseActionTypeToken : TypeToken<ZiaMetaBaseActionContent>()
