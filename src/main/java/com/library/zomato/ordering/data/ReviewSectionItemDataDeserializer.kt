package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads one item of a review section: its type, kept only when it is one of the known
 * BaseReviewSectionItemData types; any other item reads as null.
 */
class ReviewSectionItemDataDeserializer : JsonDeserializer<BaseReviewSectionItemData?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseReviewSectionItemData? {
        val type = json?.takeIf { it.isJsonObject }?.asJsonObject?.get(BaseReviewSectionItemData.TYPE)
            ?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        if (!BaseReviewSectionItemData.isAValidType(type)) return null
        return BaseReviewSectionItemData().also { it.type = type }
    }
}
