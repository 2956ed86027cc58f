/*
 * Gson type token capturing BlueTickMessage for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage

class BlueTickMessageTypeToken : TypeToken<BlueTickMessage>()
