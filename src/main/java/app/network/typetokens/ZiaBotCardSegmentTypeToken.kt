/*
 * Gson type token that lets parsers deserialize JSON into ZiaBotCardSegmentContentResponse
 * objects.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse

class ZiaBotCardSegmentTypeToken : TypeToken<ZiaBotCardSegmentContentResponse>()
