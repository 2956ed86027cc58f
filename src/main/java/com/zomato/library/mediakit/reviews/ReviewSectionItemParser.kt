/*
 * Turns one JSON review-section object into a ReviewSectionItem whose data payload class depends
 * on the object's "type" string. deserialize reads "type" and maps each known value to a Gson Type
 * token. It then parses "data" with that token and "items" as a list, both through the shared Gson
 * from GsonHelper rather than the passed context. Input that is not a JSON object, or has no
 * "type" key, yields null.
 */
package com.zomato.library.mediakit.reviews

import app.reviews.types.DeliveryOrderItemType
import app.reviews.types.LabelType
import app.reviews.types.LottieLargeImageType
import app.common.media.reviews.parser.MediaItemType
import app.reviews.types.PageHeaderType as PageHeaderItemType
import app.reviews.types.RatingItemType
import app.reviews.types.RatingPageItemType
import app.reviews.types.ReviewSectionListType
import app.reviews.types.ReviewTagItemType
import app.reviews.types.ReviewTextSectionItemType as ReviewTextItemType
import app.reviews.types.ReviewToastSectionItemType
import app.reviews.types.SubmitButtonItemType
import app.reviews.types.TagQuestionItemType
import app.reviews.types.ToggleItemType as ToggleObjectItemType
import review.network.data.ReviewSectionData
import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import java.lang.reflect.Type

/**
 * ReviewSectionItem Json Deserializer.
 * This JsonDeserializer will create a ReviewSectionItem
 * corresponding to the type mentioned in the Json.
 *
 * ReviewSectionItem has a property called data, which can be any of many
 * data classes based on the item type.
 */

class ReviewSectionItemParser : JsonDeserializer<Any>{
    /**
     * Returns null unless the input is a JSON object with a "type" key; once that key exists, an
     * item is always returned, even for unknown types.
     */
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        var reviewSectionItemRet: ReviewSectionItem? = null
        // Stays null when the type string matches no branch, and that later skips parsing of
        // "data".
        var dataType: Type? = null
        if (json is JsonObject) {
            if (json.has("type")) {
                val typeJsonStr = json.get("type").asString
                typeJsonStr?.let {
                    // For example, "LABEL" selects LabelType's token so "data" is parsed as that
                    // payload; an unlisted value such as "FOO" matches nothing and leaves dataType
                    // null.
                    when (it) {
                        "TAP_TO_RATE" -> dataType = RatingItemType().type
                        "RATING_SCALE" -> dataType = RatingPageItemType().type
                        "TAG" -> dataType = ReviewTagItemType().type
                        "LABEL" -> dataType = LabelType().type
                        "MEDIA" -> dataType = MediaItemType().type
                        "PAGE_HEADER" -> dataType = PageHeaderItemType().type
                        "REVIEW_TEXT" -> dataType = ReviewTextItemType().type
                        "SUBMIT_BUTTON" -> dataType = SubmitButtonItemType().type
                        "TOGGLE_OBJECT" -> dataType = ToggleObjectItemType().type
                        "LOTTIE_IMAGE" -> dataType = LottieLargeImageType().type
                        "UNRATED_O2_ORDER"-> dataType = DeliveryOrderItemType().type
                        "TAG_QUESTION"-> dataType = TagQuestionItemType().type
                        "TOAST" -> dataType = ReviewToastSectionItemType().type
                    }
                }
                // The item is built and typed even when dataType is null, so an unknown type still
                // gives an item with its raw type string and no data.
                reviewSectionItemRet = ReviewSectionItem()
                reviewSectionItemRet.type = typeJsonStr
                if (dataType != null && json.has("data")) {
                    // The Kotlin cast throws ClassCastException if the parsed object does not
                    // implement ReviewSectionData; a JSON null under "data" leaves data null.
                    reviewSectionItemRet.data = GsonHelper.getGson().fromJson(json.get("data"), dataType) as ReviewSectionData?
                }

                // Nested "items" are parsed whatever the type, so an item with an unknown type
                // still keeps its children.
                if(json.has("items")){
                    reviewSectionItemRet.items = GsonHelper.getGson().fromJson(
                        json.get("items"), ReviewSectionListType().type)
                }
            }
        }
        return reviewSectionItemRet
    }
}
