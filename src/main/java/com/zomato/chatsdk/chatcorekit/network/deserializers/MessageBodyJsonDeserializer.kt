/*
 * Gson deserializer that builds a MessageBody from a chat message object. The payload's parse type
 * depends on two values: the nested content.version and the top-level contentType. Only version 1
 * is parsed, and any contentType it does not recognise falls back to the unsupported-bubble token
 * instead of null. Any other version, including a missing one, is logged, and the data is left
 * null. The remaining fields are read directly by key. A payload that parses to
 * UnSupportedBubbleType triggers a second log event before the MessageBody is returned.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import chat.support.analytics.ChatErrorReporter
import app.network.typetokens.AudioMessageDataTypeToken
import app.network.typetokens.ImageMessageDataTypeToken
import app.network.typetokens.TextMessageDataTypeTokenB as InitialMessageDataTypeToken
import app.network.typetokens.LocationMessageDataTypeToken
import app.network.typetokens.SystemMessageTextTypeTokenA as SystemMessageTextTypeToken
import app.network.typetokens.TextMessageDataTypeTokenA as TextMessageDataTypeToken
import app.network.typetokens.UnSupportedBubbleTypeToken
import app.network.typetokens.SystemMessageTextTypeTokenC as UserAssignmentMessageTypeToken
import app.network.typetokens.SystemMessageTextTypeTokenD as UserResolveMessageTypeToken
import app.network.typetokens.SystemMessageTextTypeTokenB as UserSystemMessageTextTypeToken
import app.network.typetokens.ZiaBotCardTypeToken
import app.network.typetokens.ZiaBotQuestionTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.Events
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MessageBodyContent
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfo
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import utils.json.getNonParsedValue
import utils.json.getValueFromKey
import java.lang.reflect.Type

class MessageBodyJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, p1: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject = json?.asJsonObject
        val contentType: String? = jsonObject.getValueFromKey("contentType")
        val messageId: String? = jsonObject.getValueFromKey("messageId")
        val messageBodyContent: JsonElement? = jsonObject?.get("content")

        // Throws if "content" exists but is not a JSON object; a missing content gives null here.
        val contentElement = messageBodyContent?.asJsonObject
        // Read from inside the content object, not from the top level of the message.
        val version = contentElement.getValueFromKey<Int>("version")
        val contentData: JsonElement? = contentElement?.get("data")

        val contentDataParsedType = when {
            // Example: version 2 with contentType "text_message" takes the else branch, so the
            // data is null even though the type is known.
            version != null && version == 1 -> {
                when (contentType) {
                    "text_message" -> TextMessageDataTypeToken().type
                    "image_message" -> ImageMessageDataTypeToken().type
                    "audio_message" -> AudioMessageDataTypeToken().type
                    "system_message_text" -> SystemMessageTextTypeToken().type
                    "user_system_message_text" -> UserSystemMessageTextTypeToken().type
                    "user_assignment_message" -> UserAssignmentMessageTypeToken().type
                    "initial_message" -> InitialMessageDataTypeToken().type
                    "bot_question" -> ZiaBotQuestionTypeToken().type
                    "card" -> ZiaBotCardTypeToken().type
                    "location" -> LocationMessageDataTypeToken().type
                    "user_resolve_message" -> UserResolveMessageTypeToken().type
                    else -> UnSupportedBubbleTypeToken().type
                }
            }
            else -> {
                // Both values are interpolated, so a missing one is logged as the text "null".
                val attributesMap = mapOf(
                    "version" to "$version",
                    "type" to "$contentType"
                )
                ChatErrorReporter.logEvent("UNSUPPORTED_CHAT_MESSAGE_VERSION", attributesMap)
                null
            }
        }

        // The version is stored even when the data could not be parsed, so consumers can still see
        // which version arrived.
        val messageBodyContentModel = MessageBodyContent(
            version = version,
            data = contentDataParsedType?.let { contentData.getNonParsedValue(it) }
        )
        val senderInfo: SenderInfo? = jsonObject.getValueFromKey("senderInfo")
        val timestamp: Long? = jsonObject.getValueFromKey("timestamp")
        val internalMessageId: String? = jsonObject.getValueFromKey("internalMessageId")
        val events: Events? = jsonObject.getValueFromKey("events")
        val parentMessage: MessageBody? = jsonObject.getValueFromKey("parentMessage")
        val isRead: Boolean? = jsonObject.getValueFromKey("isReadByAll")

        // This check comes after internalMessageId is read, because the log below needs it.
        val contentDataModel = messageBodyContentModel.data
        if (contentDataModel is UnSupportedBubbleType) {
            // The same two values are sent both combined in var1 and as separate attributes.
            val attributesMap = mapOf(
                "var1" to """contentType: $contentType; internalMessageId: $internalMessageId;""",
                "contentType" to "$contentType",
                "internalMessageId" to "$internalMessageId"
            )
            ChatErrorReporter.logEvent("UNSUPPORTED_MESSAGE_RECIEVED", attributesMap)
        }

        // An object is always returned; a payload that is unsupported or fails the version check
        // still yields a MessageBody whose content data may be null.
        return MessageBody(
            messageId = messageId,
            internalMessageId = internalMessageId,
            content = messageBodyContentModel,
            contentType = contentType,
            senderInfo = senderInfo,
            timestamp = timestamp,
            events = events,
            parentMessage = parentMessage,
            isReadByAll = isRead
        )
    }
}
