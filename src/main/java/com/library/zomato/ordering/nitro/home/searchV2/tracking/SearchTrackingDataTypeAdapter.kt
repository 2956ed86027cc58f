/*
 * Builds SearchTrackingData by hand from a JSON object. A missing key or null input leaves that
 * field null, and input that is not an object makes asJsonObject throw.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.http.GsonHelper
import java.lang.reflect.Type

class SearchTrackingDataTypeAdapter : JsonDeserializer<Any> {

    override fun deserialize(j: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject: JsonObject? = j?.asJsonObject
        return SearchTrackingData(
                jsonObject?.get("common_payload")?.takeIf { !it.isJsonNull }?.let { GsonHelper.getGson().toJson(it) },
                GsonHelper.getGson().fromJson(jsonObject?.get("on_tap"), SearchTrackingData.TapActionSet::class.java),
                GsonHelper.getGson().fromJson(jsonObject?.get("on_impression"), SearchTrackingData.BaseActionSet::class.java)
        )
    }
}
