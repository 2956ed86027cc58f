package com.zomato.ui.android.restaurantCarousel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * One item of a media carousel: its type ("image", "video", "audio", ...) and the data of that
 * type. An "image" arrives as [ImageData], an "audio" as [AudioMediaData]; other types keep their raw JSON until a reader for
 * them exists.
 */
@JsonAdapter(Media.Deserializer::class)
data class Media(
    val type: String? = null,
    val mediaData: Any? = null
) : Serializable {

    /** Reads {"type": ..., "data": {...}} into a Media, typing the data by its type. */
    class Deserializer : JsonDeserializer<Media> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Media? {
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val data = obj.get("data")
            val mediaData: Any? = when {
                data == null || data.isJsonNull -> null
                type == "image" -> context.deserialize<ImageData>(data, ImageData::class.java)
                type == "audio" -> context.deserialize<AudioMediaData>(data, AudioMediaData::class.java)
                else -> data.toString()
            }
            return Media(type, mediaData)
        }
    }
}
