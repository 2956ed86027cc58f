/*
 * Gson deserializer that turns a chat action object into a ChatBaseAction. It reads "type", picks
 * a TypeToken type for "content", and parses the content with that type. Unknown types are logged,
 * and the content is left null while the type is kept.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import chat.support.analytics.ChatErrorReporter
import app.network.typetokens.BottomSheetDataTypeToken
import app.network.typetokens.RequestActionTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import utils.json.getNonParsedValue
import utils.json.getValueFromKey
import java.lang.reflect.Type

class ChatActionJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, p1: Type?, context: JsonDeserializationContext?): Any {
        // asJsonObject throws if the element is present but is not a JSON object.
        val jsonObject = json?.asJsonObject
        val type = jsonObject.getValueFromKey<String>("type")
        val content = jsonObject?.get("content")

        val contentType = when (type) {
            "request" -> RequestActionTypeToken().type
            "bottomSheet" -> BottomSheetDataTypeToken().type
            else -> {
                // The type is interpolated into a string, so a missing type is reported as the
                // text "null".
                val attributesMap = mapOf(
                    "actionType" to "$type"
                )
                ChatErrorReporter.logEvent("UNKNOWN_CHAT_ACTION", attributesMap)
                null
            }
        }

        // An object is always returned, even for unknown types, so callers must handle a null
        // content.
        return ChatBaseAction(
            type = type,
            content = contentType?.let { content.getNonParsedValue(it) }
        )
    }
}
