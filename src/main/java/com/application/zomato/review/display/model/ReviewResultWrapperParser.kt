/*
 * Gson deserializer that turns a JSON object carrying a type key into a SearchResultItem. It reads
 * the fields every item shares, then parses the data payload into a class or type token chosen by
 * the type string. Nested values are parsed with the shared GsonHelper.gson instance, not with the
 * context that is passed in.
 */
package com.application.zomato.review.display.model

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.AdsData
import com.library.zomato.ordering.data.ResPillConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.Review
import review.search.model.MultiRatingListTypeToken
import review.search.model.SearchResultItem
import review.search.model.SectionListTypeToken
import review.search.model.TabsHeaderTypeToken
import review.search.model.TagPillListTypeToken

import java.lang.reflect.Type

class ReviewResultWrapperParser : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        if (json is JsonObject) {
            val jsonObject = json as JsonObject?
            if (jsonObject!!.has("type")) {
                val searchResultItem = SearchResultItem()
                searchResultItem.type = jsonObject["type"].asString
                // fromJson returns null for a missing key, so any of these shared fields can stay
                // null.
                searchResultItem.title = GsonHelper.gson.fromJson(jsonObject["title"], TextData::class.java)
                searchResultItem.subtitle = GsonHelper.gson.fromJson(jsonObject["subtitle"], TextData::class.java)
                searchResultItem.bgColor = GsonHelper.gson.fromJson(jsonObject["bg_color"], ColorData::class.java)
                searchResultItem.pillConfig = GsonHelper.gson.fromJson(jsonObject["pill_config"], ResPillConfig::class.java)
                searchResultItem.separator = GsonHelper.gson.fromJson(jsonObject["separator"], Int::class.javaPrimitiveType)
                // Matching is case-sensitive and mixes the casing the payload uses. For example,
                // "Review" maps data to a single Review, while "TAGS_PILLS" yields a list through
                // its type token. Any other string, such as "review", leaves data null.
                when (searchResultItem.type) {
                    "TAGS_PILLS" -> searchResultItem.data = GsonHelper.gson.fromJson(jsonObject["data"], TagPillListTypeToken().type)
                    "Review" -> searchResultItem.data = GsonHelper.gson.fromJson(jsonObject["data"], Review::class.java)
                    "MULTI_RATING" -> searchResultItem.data = GsonHelper.gson.fromJson(jsonObject["data"], MultiRatingListTypeToken().type)
                    "RH_SCORES" -> searchResultItem.data = GsonHelper.gson.fromJson(jsonObject["data"], SectionListTypeToken().type)
                    "PAGE_HEADER" -> searchResultItem.data = GsonHelper.gson.fromJson(jsonObject["data"], TabsHeaderTypeToken().type)
                    "Ads" -> searchResultItem.data = GsonHelper.gson.fromJson(jsonObject["data"], AdsData::class.java)
                    else -> searchResultItem.data = null
                }
                return searchResultItem
            }
        }
        return null
    }
}
