/*
 * Base review section item whose JSON goes through ReviewSectionItemDataDeserializer, attached by
 * the JsonAdapter annotation; the "type" string tags each item.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(value = ReviewSectionItemDataDeserializer::class)
open class BaseReviewSectionItemData {

    companion object {
        const val TYPE = "type"

        /**
         * Case-sensitive match against the three enum strings, so "TAG_PILL" is valid but
         * "tag_pill" is not.
         */
        fun isAValidType(type: String): Boolean {
            return BaseReviewSectionItemDataTypes.values().any {
                it.type.contentEquals(type)
            }
        }
    }

    @Expose
    @SerializedName(TYPE)
    var type: String? = null

    enum class BaseReviewSectionItemDataTypes (val type: String) {
        TYPE_RH_SCORE("RH_SCORE"),
        TYPE_TAG_PILL("TAG_PILL"),
        TYPE_RESTAURANT_RATING("REVIEW_MULTI_RATING");
    }
}
