/*
 * Gson type token that lets parsers deserialize JSON into ZiaBotQuestionResponse.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotQuestionResponse

class ZiaBotQuestionTypeToken : TypeToken<ZiaBotQuestionResponse>()
