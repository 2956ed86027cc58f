/*
 * Turns a header JSON object into SnippetHeaderResponseData by reading its "type" string and
 * choosing a class for it. It then parses the nested object stored under a key equal to that type
 * string, using the Gson instance from ResourceHelper.bridge. Types other than the two listed, or
 * a missing bridge, yield a result whose data is null.
 */
package com.zomato.ui.lib.utils

import app.resources2.ResourceHelper
import app.snippet.models.SnippetHeaderResponseData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import java.io.Serializable
import java.lang.reflect.Type

class HeaderJsonDeserializer: JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")
        val objectType = ResourceHelper.bridge?.getGson()?.fromJson(type, String::class.java)
        val dataJson = json?.asJsonObject

        // For example, {"type":"section_header_type_3","section_header_type_3":{...}} parses the
        // inner object as SnippetHeaderType3, while "snippet_header_type_2" maps to
        // SectionHeaderType4Data.
        val clazz = when (objectType){
            "section_header_type_3" -> SnippetHeaderType3::class.java
            "snippet_header_type_2" -> SectionHeaderType4Data::class.java
            else -> null
        } ?: return SnippetHeaderResponseData(objectType, null)

        // The cast succeeds only if the parsed class implements Serializable; a null parse result
        // passes as null data.
        val data = ResourceHelper.bridge?.getGson()?.fromJson(dataJson?.get(objectType), clazz) as Serializable?
        return SnippetHeaderResponseData(objectType, data)
    }
}
