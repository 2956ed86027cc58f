/*
 * Gson type token that targets SystemMessageTextData; it is one of four identical tokens.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class SystemMessageTextTypeTokenA : TypeToken<SystemMessageTextData>()
