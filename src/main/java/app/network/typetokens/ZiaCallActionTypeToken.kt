/*
 * Gson type token capturing ZiaCallActionContent for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaCallActionContent

class ZiaCallActionTypeToken : TypeToken<ZiaCallActionContent>()
