/*
 * Gson type token capturing ZiaToastActionContent for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaToastActionContent

class ZiaToastActionTypeToken: TypeToken<ZiaToastActionContent>()
