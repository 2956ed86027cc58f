/*
 * Builds SuccessData from a JSON object. The "type" value names both the kind of payload and the
 * key that holds it, and deserializeJson decodes that payload only for kinds it knows, otherwise
 * leaving data null.
 */
package com.library.zomato.ordering.data

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.AlertData
import java.lang.reflect.Type

class SuccessDataDeserialiser : JsonDeserializer<SuccessData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SuccessData {
        // Read once and reused for both fields; a missing key gives a null type and null data.
        val jsonString = json?.asJsonObject?.get(SuccessData.TYPE)

        return SuccessData(
            type = jsonString?.asString,
            data = deserializeJson(
                json?.asJsonObject,
                jsonString?.asString
            )
        )
    }

    private fun deserializeJson(
        json: JsonObject?,
        type: String?
    ): Any? {
        if (type != null) {
            val fromJsonDataType: Type? = when (type) {
               SuccessData.ALERT -> object : TypeToken<AlertData>() {}.type
                else -> null
            }

            // The payload sits under a key equal to the type, e.g. {"type":"alert","alert":{...}}
            // reads the "alert" object as AlertData.
            val jsonElement = json?.get(type)

            if (fromJsonDataType != null) {
                // Null if the bridge or its Gson is absent.
                return ResourceHelper.bridge?.getGson()?.fromJson(jsonElement, fromJsonDataType)
            }
        }
        return null
    }
}
