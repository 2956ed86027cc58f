/*
 * Gson sends every Media through MediaDeserializer because of @JsonAdapter. The deserializer reads
 * type first, picks the payload's class from it, then parses the payload with the Gson from
 * ResourceHelper.bridge.
 */
package com.zomato.ui.lib.data.media

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A piece of media in a snippet: "type" says whether [mediaData] is an image (ImageData) or a
 * video (NetworkVideoData); its payload sits under the type's key, or else under "data".
 */
@JsonAdapter(Media.MediaDeserializer::class)
data class Media(
    @Expose @SerializedName("type") val type: String? = null,
    val mediaData: Any? = null
) : Serializable {

    class MediaDeserializer : JsonDeserializer<Media> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Media? {
            // A JSON element that is not an object yields null instead of a Media.
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            // Matched case-insensitively, so "Video" and "VIDEO" both select NetworkVideoData. Any
            // other type keeps its type string but leaves mediaData null.
            val clazz: Class<*>? = when (type?.lowercase()) {
                "image" -> ImageData::class.java
                "video" -> NetworkVideoData::class.java
                else -> null
            }
            // The key looked up is the raw type string, as in {"type":"image","image":{...}}. When
            // that key is absent, "data" is used instead.
            val payload = type?.let { obj.get(it) } ?: obj.get("data")
            val data = if (clazz != null && payload != null) ResourceHelper.bridge?.getGson()?.fromJson(payload, clazz) else null
            return Media(type, data)
        }
    }
}
