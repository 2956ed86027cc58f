package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.ui.core.data.filter.ImageFilter
import java.lang.reflect.Type

class ImageFilterDeserializer : JsonDeserializer<Any?> {

    private val typeKey = "type"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // When the shape is wrong and this throws IllegalStateException, ClassCastException or
        // UnsupportedOperationException, the result is no filter, and the surrounding parse does
        // not abort.
        return try {
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get(typeKey)?.asString
            if (jsonObject != null && type != null) {
                // Fails when the filter's own entry is present but not a JSON object
                jsonObject[type]?.asJsonObject
                // Only the type name is kept. For example, {"type":"grayscale","grayscale":{}}
                // gives ImageFilter("grayscale", null).
                ImageFilter(type, null)
            } else {
                null
            }
        } catch (e: IllegalStateException) {
            null
        } catch (e: ClassCastException) {
            null
        } catch (e: UnsupportedOperationException) {
            null
        }
    }
}
