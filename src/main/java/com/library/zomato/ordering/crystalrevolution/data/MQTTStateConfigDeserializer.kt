/*
 * Gson calls deserialize for each MQTTStateConfigData, which reads the identifier string and
 * passes it with the whole object to deserializeJson. That method picks a payload type from the
 * identifier and parses the member named by the identifier, so identifier and payload sit side by
 * side in one object.
 */
package com.library.zomato.ordering.crystalrevolution.data

import app.resources2.ResourceHelper
import com.library.zomato.ordering.crystalrevolution.MQTTStateData

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Locale

class MQTTStateConfigDeserializer : JsonDeserializer<MQTTStateConfigData> {
    
    /**
     * If null, deserialize yields an instance with both fields null.
     */
    val gson: Gson? = ResourceHelper.bridge?.getGson()
    
    // Picks the payload type from the identifier and parses the member named after it.
    private fun deserializeJson(jsonObject: JsonObject?, template: String?): Any? {
        // Matching ignores case, so "rider_v16" selects MQTTStateData; any other identifier gives
        // null data.
        val clazz = when (template?.uppercase(Locale.ROOT)) {
            "HEADER_V16" -> object : TypeToken<MQTTStateData>() {}.type
            "RIDER_V16" -> object : TypeToken<MQTTStateData>() {}.type
            "RESTAURANT_V16" -> object : TypeToken<MQTTStateData>() {}.type
            else -> null
        }
        // The member lookup keeps the identifier's own casing, e.g. "header_v16" reads key
        // header_v16.
        return if (clazz != null) gson?.fromJson(jsonObject?.get(template), clazz) else null
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MQTTStateConfigData {
        // asJsonObject throws if the element is an array or primitive.
        val jsonObject = json?.asJsonObject
        val identifier: String? = gson?.fromJson(jsonObject?.get("identifier"), String::class.java)
        val data = deserializeJson(jsonObject, identifier)
        return MQTTStateConfigData(identifier, data)
    }
}
