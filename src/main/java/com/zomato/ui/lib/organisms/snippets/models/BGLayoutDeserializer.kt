/*
 * A Gson deserializer that turns a JSON object with a "type" field into a BGLayoutModel holding
 * one of three layout data classes. The type is matched without regard to case. The payload is
 * then read from a nested object and parsed with the Gson from ResourceHelper.bridge.
 */
package com.zomato.ui.lib.organisms.snippets.models

import app.resources2.ResourceHelper
import app.snippet.models.BGLayoutModel
import app.snippet.models.BGLayoutType1Data
import app.snippet.models.BGLayoutType2Data
import app.snippet.models.BGLayoutType3Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class BGLayoutDeserializer : JsonDeserializer<BGLayoutModel> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): BGLayoutModel {
        var layoutType: Any? = null
        val jsonObject = element?.asJsonObject
        val typeElement = jsonObject?.get("type")
        val typeString = typeElement?.asString
        // A missing element, a missing type or an unknown type leaves layoutType null, so the
        // result is still a BGLayoutModel whose data is null.
        if (!(jsonObject == null || typeString == null)) {
            val layoutClazz: Class<out Any>? = when(typeString.lowercase(Locale.getDefault())){
                "bg_layout_type_1" -> {
                    BGLayoutType1Data::class.java
                }
                "bg_layout_type_2" -> {
                    BGLayoutType2Data::class.java
                }
                "bg_layout_type_3" -> {
                    BGLayoutType3Data::class.java
                }
                else -> {
                    null
                }
            }
            layoutClazz?.let { clazz ->
                // Data sits under a key named after the type, else under "data"
                val typeObject = jsonObject.getAsJsonObject(typeString)
                layoutType = if (typeObject != null) {
                    // If bridge or its Gson is null, the data stays null.
                    ResourceHelper.bridge?.getGson()?.fromJson(typeObject, clazz)
                } else {
                    ResourceHelper.bridge?.getGson()?.fromJson(jsonObject.getAsJsonObject("data"), clazz)
                }
            }

        }
        return BGLayoutModel(bgLayoutData = layoutType)
    }
}
