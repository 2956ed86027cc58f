/*
 * Builds a PillConfig in two steps: it reads the "state" string, then parses the member with that
 * name as PillStateData. For {"state":"a","a":{...}}, the result has state "a" and the parsed "a"
 * object as its data.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PillStateTypeDeserializer: JsonDeserializer<PillConfig>{
    /**
     * Parsing uses this shared Gson, not the context; when bridge is null, state and data both
     * come back null.
     */
    val gson = ResourceHelper.bridge?.getGson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PillConfig {
        // asJsonObject throws if the element is not a JSON object.
        val data = json?.asJsonObject
        val objectType = gson?.fromJson(data?.get("state"), String::class.java)

        return PillConfig(
            state = objectType,
            data= deserializeJson(data, objectType)
        )
    }

    // The payload is stored under the key named by the "state" value
    private fun deserializeJson(jsonObject: JsonObject?, key: String?): Any? {
        // A missing member, or a null key, gives null data rather than an error.
        val type = object : TypeToken<PillStateData>() {}.type
        return gson?.fromJson(jsonObject?.get(key), type)
    }
}
