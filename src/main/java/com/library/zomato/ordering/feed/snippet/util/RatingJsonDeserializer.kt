/*
 * Reads rating JSON by hand: only the object's type and data keys are taken, and the data is left
 * untyped.
 */
package com.library.zomato.ordering.feed.snippet.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.feed.snippet.model.FeedResRatingData
import java.lang.reflect.Type

/** Reads a feed rating: its type and its rating data as the JSON holds it. */
class RatingJsonDeserializer : JsonDeserializer<FeedResRatingData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): FeedResRatingData? {
        // A null or non-object element yields null rather than an exception.
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // A non-primitive type gives null, and a numeric type becomes its text.
        val type = obj.get(FeedResRatingData.RATING_TYPE)?.takeIf { it.isJsonPrimitive }?.asString
        val data = obj.get(FeedResRatingData.RATING_DATA)?.let { context.deserialize<Any>(it, Any::class.java) }
        return FeedResRatingData(type, data)
    }
}
