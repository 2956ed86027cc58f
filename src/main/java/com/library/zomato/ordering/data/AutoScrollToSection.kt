/*
 * Parses an auto-scroll target whose payload type depends on its "section_type" value. The
 * JsonAdapter annotation sends every Gson parse of this class through the nested deserializer.
 * That deserializer reads the type, parses the payload stored under a key equal to that type, and
 * wraps both in a new instance. Only "category_header" maps to a payload class; any other type
 * leaves data null.
 */
package com.library.zomato.ordering.data

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(value = AutoScrollToSection.AutoScrollToSectionJsonDeserializer::class)
open class AutoScrollToSection(@SerializedName(TYPE_KEY) @Expose val sectionType: String? = null, val data: Any? = null): Serializable {

    companion object {
        const val TYPE_KEY = "section_type"
        const val CATEGORY_HEADER = "category_header"
    }

    class AutoScrollToSectionJsonDeserializer : JsonDeserializer<AutoScrollToSection> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AutoScrollToSection {

            val jsonObject = json?.asJsonObject
            // Uses the Gson from ResourceHelper.bridge rather than the passed context, so a null
            // bridge or Gson leaves both sectionType and data null.
            val sectionType = ResourceHelper.bridge?.getGson()?.fromJson<String>(jsonObject?.get(TYPE_KEY), String::class.java)
            val data: Any? = deserializeJson(jsonObject, sectionType)

            return AutoScrollToSection(sectionType, data)
        }

        // The payload is stored under a key named after the section type.
        private fun deserializeJson(jsonObject: JsonObject?, sectionType: String?): Any? {
            var targetType: Type? = null
            when(sectionType?.lowercase()) { CATEGORY_HEADER -> targetType = object: TypeToken<AutoScrollToSectionData>() { }.type }

            if(targetType != null) {
                // The match lowercases the type but this lookup does not: "Category_Header"
                // matches, yet its payload is read from the key "Category_Header" exactly as
                // given.
                return ResourceHelper.bridge?.getGson()?.fromJson<Any>(jsonObject?.get(sectionType), targetType)
            }
            return null
        }
    }
}
