/*
 * Builds a StateConfig from a JSON object by reading its identifier first. For the three known
 * identifiers, it then parses the value under that key as a list of StateTypeBasedData.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

class StateConfigDeserializer : JsonDeserializer<StateConfig> {
    /**
     * Gson comes from the shared bridge; when it is null, both the identifier and the data come
     * out null.
     */
    val gson = ResourceHelper.bridge?.getGson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StateConfig {
        // asJsonObject throws if the element is not a JSON object.
        val jsonObject = json?.asJsonObject

        // Read before the payload, because this value picks both the type and the key used below.
        val identifier = gson?.fromJson(jsonObject?.get(StateConfig.IDENTIFIER), String::class.java)

        return StateConfig(identifier, deserializeJson(jsonObject, identifier))
    }

    // The payload is stored under a key equal to the identifier itself
    private fun deserializeJson(jsonObject: JsonObject?, identifier: String?): Any? {
        // Matching ignores case, so "header_v16" also matches, but the payload is then read under
        // the key as written. A null or unknown identifier gives null data.
        val decoratorType = when (identifier?.uppercase(Locale.ROOT)) {
            "HEADER_V16" -> {
                object : TypeToken<List<StateTypeBasedData>>() {}.type
            }
            "RIDER_V16" -> {
                object : TypeToken<List<StateTypeBasedData>>() {}.type
            }
            "RESTAURANT_V16" -> {
                object : TypeToken<List<StateTypeBasedData>>() {}.type

            }
            else -> null
        }
        decoratorType?.let {
            return gson?.fromJson(jsonObject?.get(identifier), it)
        }
        return null
    }
}
