/*
 * Gson type token that targets RequestActionContent, one of two tokens for it.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

class RequestActionAltTypeToken : TypeToken<RequestActionContent>()
