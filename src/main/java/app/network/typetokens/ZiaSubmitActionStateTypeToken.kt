/*
 * Gson type token that lets parsers deserialize JSON into ZiaSubmitActionState.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitActionState

class ZiaSubmitActionStateTypeToken : TypeToken<ZiaSubmitActionState>()
