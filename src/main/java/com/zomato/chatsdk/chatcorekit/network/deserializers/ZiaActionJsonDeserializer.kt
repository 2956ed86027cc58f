/*
 * Gson deserializer that turns an action object into a ZiaBaseAction. It reads "type", maps it to
 * a TypeToken type for "content", and parses the content with that type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import app.network.typetokens.RequestActionAltTypeToken
import app.network.typetokens.TopBannerActionTypeToken
import app.network.typetokens.ZiaCallActionTypeToken
import app.network.typetokens.ZiaDeeplinkActionTypeToken
import app.network.typetokens.ZiaFileUploadActionTypeToken
import app.network.typetokens.ZiaMetaBaseActionTypeToken
import app.network.typetokens.ZiaReplyActionTypeToken
import app.network.typetokens.ZiaStepperActionTypeToken
import app.network.typetokens.ZiaSubmitActionStateTypeToken
import app.network.typetokens.ZiaToastActionTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBaseAction
import utils.json.getNonParsedValue
import utils.json.getValueFromKey
import java.lang.reflect.Type

class ZiaActionJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, p1: Type?, context1: JsonDeserializationContext?): Any {
        // Declared without a value and assigned once below; it stays a val.
        val typeName: String?
        val jsonObject: JsonObject? = json?.asJsonObject
        typeName = jsonObject.getValueFromKey("type")

        val jsonElement: JsonElement? = jsonObject?.get("content")
        // Unlike the other deserializers, an unknown type here is not logged; it just yields null
        // content.
        val type = when(typeName) {
            "reply_box" -> ZiaReplyActionTypeToken().type
            "submit" -> ZiaSubmitActionStateTypeToken().type
            "call" -> ZiaCallActionTypeToken().type
            "stepper" -> ZiaStepperActionTypeToken().type
            "banner" -> TopBannerActionTypeToken().type
            "text" -> ZiaMetaBaseActionTypeToken().type
            "toast" -> ZiaToastActionTypeToken().type
            "deeplink" -> ZiaDeeplinkActionTypeToken().type
            "media" -> ZiaFileUploadActionTypeToken().type
            "request" -> RequestActionAltTypeToken().type
            else -> null
        }

        // typeName is kept for unknown values, so a consumer sees the type but gets null content.
        return ZiaBaseAction(
            type = typeName,
            content = type?.let{ jsonElement.getNonParsedValue<Any>(it) }
        )
    }
}
