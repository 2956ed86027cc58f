/*
 * Gson deserializer for one segment of a card. It maps "type" to a TypeToken type for "content",
 * parses the content with it, and logs unsupported types, leaving their content null.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import chat.support.analytics.ChatErrorReporter
import app.network.typetokens.TextDataTypeToken
import app.network.typetokens.ZiaBotCardSegmentTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentResponse
import utils.json.getNonParsedValue
import utils.json.getValueFromKey
import java.lang.reflect.Type

class ZiaCardJsonDeserializer: JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, p1: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject = json?.asJsonObject
        val type: String? = jsonObject.getValueFromKey("type")
        val jsonElement: JsonElement? = jsonObject?.get("content")

        // Only "pair" and "label" are recognised; every other value, including a missing type,
        // takes the logging branch.
        val contentType = when(type) {
            "pair" -> ZiaBotCardSegmentTypeToken().type
            "label" -> TextDataTypeToken().type
            else -> {
                val attributesMap = mapOf(
                    "type" to "$type"
                )
                ChatErrorReporter.logEvent("UNSUPPORTED_ZIA_CARD_RECEIVED", attributesMap)
                null
            }
        }

        // A segment is always returned, so an unsupported segment arrives with its type set and a
        // null content.
        return ZiaBotCardSegmentResponse(
            content = contentType?.let { jsonElement.getNonParsedValue(it) },
            type = type
        )
    }
}
