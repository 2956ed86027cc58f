/*
 * Gson type token capturing SystemMessageTextData so Gson can deserialize that payload.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class SystemMessageTextTypeTokenB : TypeToken<SystemMessageTextData>()
