/*
 * Decodes a snippet whose JSON shape depends on its "snippet_type" value. The @JsonAdapter
 * annotation routes every Gson parse of ScratchSnippetData to the nested deserializer. The
 * deserializer reads the type string, maps it to a concrete class and parses the payload into
 * snippetData as Any. Callers must cast snippetData by checking snippetType. An unrecognised type
 * still keeps its snippetType but gets a null payload.
 */
package com.library.zomato.ordering.referralScratchCard.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import app.resources2.ResourceHelper
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(ScratchSnippetData.ScratchSnippetJsonDeserializer::class)
data class ScratchSnippetData(
        @SerializedName(SNIPPET_TYPE)
        @Expose
        val snippetType: String?,
        @SerializedName(DATA_KEY)
        @Expose
        val snippetData: Any?
) : Serializable {

    class ScratchSnippetJsonDeserializer : JsonDeserializer<ScratchSnippetData> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ScratchSnippetData {
            // A null input leaves jsonObject null, which yields ScratchSnippetData(null, null). A
            // non-object element makes asJsonObject throw IllegalStateException.
            val jsonObject = json?.asJsonObject
            val snippetType = jsonObject?.get(SNIPPET_TYPE)
            return ScratchSnippetData(snippetType?.asString, deserializeJson(jsonObject, snippetType?.asString))
        }

        // The payload is read from the key named by the snippet type itself.
        private fun deserializeJson(jsonObject: JsonObject?, snippetType: String?): Any? {
            // An anonymous TypeToken subclass captures the concrete Type that Gson needs.
            var type : Type? = null
            // Lower-casing with Locale.ROOT lets "V2_IMAGE_TEXT_SNIPPET_TYPE_40" match too. The
            // key lookup below still uses the original casing.
            when (snippetType?.lowercase(Locale.ROOT)) {
                "v2_image_text_snippet_type_40" -> type = object : TypeToken<V2ImageTextSnippetDataType40>() {}.type
            }
            return if (type != null)
                // The result is null if the bridge or its Gson is null. It is also null when the
                // key is absent, because fromJson returns null for a null element.
                ResourceHelper.bridge?.getGson()?.fromJson(jsonObject?.get(snippetType), type)
            else null
        }
    }

    companion object {
        const val SNIPPET_TYPE = "snippet_type"
        const val DATA_KEY = "data"
    }
}
