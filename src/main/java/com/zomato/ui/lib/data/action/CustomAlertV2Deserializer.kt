/*
 * Builds CustomAlertV2ActionData from JSON by reading the "type" string, mapping it to a class
 * through JsonHolder.helper, and parsing the member named by that type into that class.
 */
package com.zomato.ui.lib.data.action

import app.ui.json.holder.JsonHolder
import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CustomAlertV2Deserializer: JsonDeserializer<Any> {

    private val typeKey = "type"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // Returns null when json is null or has no "type" string. For {"type":"x","x":{...}},
        // alertType is "x" and alertData is parsed from the "x" object; alertData stays null if
        // the helper, the resolved type or the bridge Gson is null.
        json?.asJsonObject?.let { jsonObject ->
            jsonObject.get(typeKey)?.asString?.let { alertType ->
                return CustomAlertV2ActionData(
                    alertType = alertType,
                    alertData = JsonHolder.helper?.resolveType(alertType)?.let { type ->
                        ResourceHelper.bridge?.getGson()?.fromJson(
                            jsonObject.get(alertType),
                            type
                        )
                    }
                )
            }
        }

        return null
    }
}
