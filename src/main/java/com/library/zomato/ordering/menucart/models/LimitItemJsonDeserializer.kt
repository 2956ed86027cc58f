/*
 * Turns a limit JSON object into LimitItemData. It reads the "type" field, picks a target type
 * from it and parses the payload found under that same key.
 */
package com.library.zomato.ordering.menucart.models

import app.menucart.state.GlobalLimitDataType
import app.menucart.state.LimitDataWithIdType
import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LimitItemJsonDeserializer : JsonDeserializer<LimitItemData> {
    /**
     * Example: {"type":"global","global":{...}} gives LimitItemData("global", parsed payload). An
     * unknown or missing type gives a null payload.
     */
    override fun deserialize(rootChildElement: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LimitItemData {

        val rootObject = rootChildElement?.asJsonObject
        val type: String? = rootObject?.get(LimitItemData.TYPE)?.asString
        val items = rootChildElement?.asJsonObject
        var limitData: Any? = null
        var deserializer: Type? = null

        when (type) {
            "item_tag" -> {
                // Each known type maps to the Type supplied by its helper class,
                // LimitDataWithIdType or GlobalLimitDataType.
                deserializer = LimitDataWithIdType().type
            }
            "global" -> {
                deserializer = GlobalLimitDataType().type
            }
        }

        // The payload sits under the key named by the "type" value
        val jsonElement = items?.get(type)
        if (deserializer != null) {
            // If the bridge or its Gson is null, limitData stays null and no error is raised.
            limitData = ResourceHelper.bridge?.getGson()?.fromJson<Any>(jsonElement, deserializer)
        }

        return LimitItemData(type, limitData)
    }
}
