/*
 * Builds an ActionItemData from a JSON object by reading its type, postback_params and
 * interaction_id fields, then parsing the payload stored under the key named by the type value.
 * The payload's class comes from ResourceHelper.bridge.resolveType, and the bridge's Gson decodes
 * it, so an unresolved type or a null bridge leaves actionData null.
 */
package com.zomato.ui.atomiclib.data.action

import app.resources2.ResourceHelper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class ActionItemJsonDeserializer : com.google.gson.JsonDeserializer<Any>
{
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: com.google.gson.JsonDeserializationContext?
    ): Any? {
        return parseActionItem(json, type, context)
    }

    fun parseActionItem(
        json: JsonElement?,
        type: Type?,
        context: com.google.gson.JsonDeserializationContext?
    ): ActionItemData {
        val actionItemData: ActionItemData

        // Gson's asJsonObject throws for a non-object element, while a null json yields an item
        // whose fields are all null.
        val jsonObject = json?.asJsonObject
        val interactionIdJsonElement = jsonObject?.get(ActionItemData.INTERACTION_ID)
        val actionJsonElement = jsonObject?.get(ActionItemData.TYPE)
        val postbackParamsElement = jsonObject?.get(ActionItemData.POSTBACK_PARAMS)
        val actionData = parseActionData(json?.asJsonObject, actionJsonElement?.asString)

        // actionIdentifier is always -1 here, not the constructor default Int.MIN_VALUE.
        actionItemData = ActionItemData(
            actionJsonElement?.asString,
            actionData,
            -1,
            postbackParamsElement?.asString,
            interactionIdJsonElement?.asString
        )

        return actionItemData
    }

    fun parseActionData(jsonObject: JsonObject?, tagType: String?): Any? {

        var parsedData: Any? = null
        if (tagType != null) {

            val type: Type? = ResourceHelper.bridge?.resolveType(tagType)

            // For {"type":"deeplink","deeplink":{...}}, the payload is the object under the
            // deeplink key.
            val actionJsonElement = jsonObject?.get(tagType)
            if (type != null) {
                parsedData = ResourceHelper.bridge?.getGson()?.fromJson(actionJsonElement, type)
            }
        }
        return parsedData
    }
}
