/*
 * Custom Gson deserializer for StateTypeBasedData that reads the "state" string, then parses the
 * JSON field named by that string into a type chosen from the state value. For example,
 * {"state":"state_2","state_2":{...}} yields state "state_2" and a StateData built from the inner
 * object.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import app.resources2.ResourceHelper as JsonConfig
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

class StateTypeDeserializer: JsonDeserializer<StateTypeBasedData> {

    val gson: Gson? = JsonConfig.bridge?.getGson()

    private fun deserializeJson(jObject: JsonObject?, key: String?): Any? {
        // Matching ignores case; state_1, state_2 and state_3 all map to StateData, while any
        // other or null key gives null data.
        val finaltype = when(key?.lowercase(Locale.getDefault())) {
            "state_1" -> {
                object : TypeToken<StateData>() {}.type
            }
            "state_2" -> {
                object : TypeToken<StateData>() {}.type
            }
            "state_3" -> {
                object : TypeToken<StateData>() {}.type
            }
            else -> null
        }
        return finaltype?.let {
            val json = jObject?.get(key)
            JsonConfig.bridge?.getGson()?.fromJson(json, it)
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StateTypeBasedData {
        val jObject: JsonObject? = json?.asJsonObject
        // When the gson field is null, key is null as well, so both state and data come back null.
        val key = gson?.fromJson(jObject?.get(StateTypeBasedData.STATE),String::class.java)
        return StateTypeBasedData(key, deserializeJson(jObject, key))
    }
}
