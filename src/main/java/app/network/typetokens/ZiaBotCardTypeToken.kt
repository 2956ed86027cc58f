/*
 * Gson type token capturing ZiaBotCardResponse for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardResponse

class ZiaBotCardTypeToken : TypeToken<ZiaBotCardResponse>()
