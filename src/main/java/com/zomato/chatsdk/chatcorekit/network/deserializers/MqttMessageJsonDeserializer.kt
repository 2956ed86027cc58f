/*
 * Gson deserializer that converts an MQTT envelope into MqttMessageData. It reads "type" and
 * chooses a TypeToken type for the "data" element, covering messages, actions, typing, blue ticks,
 * updates, sessions, events and last-seen. Unknown types are logged, and the data is left null.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import chat.support.analytics.ChatErrorReporter
import app.network.typetokens.BlueTickMessageTypeToken
import app.network.typetokens.ChatSessionPubSubChannelTypeToken
import app.network.typetokens.MessageBodyAltTypeToken
import app.network.typetokens.MessageBodyTypeToken
import app.network.typetokens.MqttEventTypeToken
import app.network.typetokens.MqttLastSeenEventTypeToken
import app.network.typetokens.MqttTypingEventTypeToken
import app.network.typetokens.ZiaBaseActionListTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import utils.json.getNonParsedValue
import utils.json.getValueFromKey
import java.lang.reflect.Type

class MqttMessageJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, p1: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject = json?.asJsonObject
        val type: String? = jsonObject.getValueFromKey("type")
        val data: JsonElement? = jsonObject?.get("data")

        // The match is exact and case-sensitive, so "Message" falls into the else branch.
        val dataType = when (type) {
            "message" -> MessageBodyTypeToken().type
            "actions" -> ZiaBaseActionListTypeToken().type
            "typingEvents" -> MqttTypingEventTypeToken().type
            "blueTickMessages" -> BlueTickMessageTypeToken().type
            "updateMessage" -> MessageBodyAltTypeToken().type
            "session" -> ChatSessionPubSubChannelTypeToken().type
            "event" -> MqttEventTypeToken().type
            "lastSeenEvent" -> MqttLastSeenEventTypeToken().type
            else -> {
                // A missing type is logged as the text "null".
                val attributesMap = mapOf("type" to "$type")
                ChatErrorReporter.logEvent("UNSUPPORTED_MQTT_MESSAGE", attributesMap)
                null
            }
        }

        // The type string is kept even when the data is null, so callers can still branch on it.
        return MqttMessageData(
            type = type,
            data = dataType?.let { data.getNonParsedValue(it) }
        )
    }
}
