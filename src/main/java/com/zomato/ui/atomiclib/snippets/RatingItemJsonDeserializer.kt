/*
 * Turns a rating JSON object into RatingSnippetItemData. It reads the type field and parses the
 * sibling member with the same name into the matching data class. Parsing uses the Gson instance
 * exposed by ResourceHelper.bridge, so with no bridge the payload stays null.
 */
package com.zomato.ui.atomiclib.snippets

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<RatingSnippetItemData> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): RatingSnippetItemData {
        var ratingData: Serializable? = null
        // asJsonObject throws for an element that is not an object. A null json gives a result
        // with both fields null.
        val jsonObject = json?.asJsonObject
        val typeElement = jsonObject?.get(RatingSnippetItemData.TYPE)
        // The raw type string is kept even when it matches no known kind, so callers still see it;
        // a missing type gives null.
        val ratingType = typeElement?.asString

        val jsonObj = json?.asJsonObject
        // Example: for type stars, the object under the key stars is parsed as RatingData. Any
        // type not listed leaves ratingData null.
        when (typeElement?.asString) {
            RATING_SNIPPET_ITEM_TYPE.tag.name -> {
                ratingData = ResourceHelper.bridge?.getGson()?.fromJson(jsonObj?.get(RATING_SNIPPET_ITEM_TYPE.tag.name), TagData::class.java)
            }

            RATING_SNIPPET_ITEM_TYPE.stars.name -> {
                ratingData = ResourceHelper.bridge?.getGson()?.fromJson(jsonObj?.get(RATING_SNIPPET_ITEM_TYPE.stars.name), RatingData::class.java)
            }

            RATING_SNIPPET_ITEM_TYPE.text.name -> {
                ratingData = ResourceHelper.bridge?.getGson()?.fromJson(jsonObj?.get(RATING_SNIPPET_ITEM_TYPE.text.name), TextRatingItemData::class.java)
            }

            RATING_SNIPPET_ITEM_TYPE.block.name -> {
                ratingData = ResourceHelper.bridge?.getGson()?.fromJson(jsonObj?.get(RATING_SNIPPET_ITEM_TYPE.block.name), BlockRatingItemData::class.java)
            }

            RATING_SNIPPET_ITEM_TYPE.bar.name -> {
                ratingData = ResourceHelper.bridge?.getGson()?.fromJson(jsonObj?.get(RATING_SNIPPET_ITEM_TYPE.bar.name), BarRatingData::class.java)
            }

            RATING_SNIPPET_ITEM_TYPE.tag_v2.name -> {
                ratingData = ResourceHelper.bridge?.getGson()?.fromJson(jsonObj?.get(RATING_SNIPPET_ITEM_TYPE.tag_v2.name), V2TagRatingData::class.java)
            }

        }
        return RatingSnippetItemData(ratingType, ratingData)
    }
}
