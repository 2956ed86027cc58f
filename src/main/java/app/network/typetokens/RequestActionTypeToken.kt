/*
 * Gson type token capturing RequestActionContent for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

class RequestActionTypeToken : TypeToken<RequestActionContent>()
