/*
 * Gson type token capturing LocationMessageData for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData

class LocationMessageDataTypeToken : TypeToken<LocationMessageData>()
