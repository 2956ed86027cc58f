/*
 * Models one node of a nested review layout: a type string, optional child nodes of this same
 * class, and an optional payload typed as the ReviewSectionData interface. Gson cannot build an
 * interface by reflection, so the class annotation passes all parsing of this type to
 * ReviewSectionItemParser. The companion holds the JSON key names and the section type strings.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.ReviewSectionItemParser
import java.io.Serializable
import review.network.data.ReviewSectionData

/**
 * Gson uses this adapter wherever a ReviewSectionItem appears, including each element of items,
 * and does not reflect over the fields.
 */
@JsonAdapter(ReviewSectionItemParser::class)
class ReviewSectionItem : Serializable {
    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Children share this class, so sections can nest to any depth. The field is null when a node
     * has no children.
     */
    @Expose
    @SerializedName("items")
    var items: List<ReviewSectionItem>? = null

    @Expose
    @SerializedName("data")
    var data: ReviewSectionData? = null

    companion object {
        /**
         * These strings match the SerializedName keys of the three fields above.
         */
        const val DATA = "data"
        const val ITEMS = "items"
        const val TYPE = "type"
        /**
         * Section type strings; a node's type field holds one of these.
         */
        const val REVIEW_SECTION_LABEL = "LABEL"
        const val REVIEW_SECTION_TOGGLE_OBJECT = "TOGGLE_OBJECT"
        const val REVIEW_SECTION_SUBMIT_BUTTON = "SUBMIT_BUTTON"
        const val REVIEW_SECTION_TAG_QUESTIONS = "TAG_QUESTIONS"
        const val REVIEW_SECTION_TAG_QUESTION = "TAG_QUESTION"
        const val REVIEW_SECTION_RATING = "TAP_TO_RATE"
        const val REVIEW_SECTION_REVIEW_TEXT = "REVIEW_TEXT"
        const val REVIEW_SECTION_LOTTIE_IMAGE = "LOTTIE_IMAGE"
        const val REVIEW_SECTION_MEDIA = "MEDIA"
        const val REVIEW_SECTION_PAGE_HEADER = "PAGE_HEADER"
        const val REVIEW_SECTION_UNRATED_O2_ORDER = "UNRATED_O2_ORDER"
        const val REVIEW_SECTION_ORDER_ITEM = "ORDER_ITEM"
        const val REVIEW_SECTION_EMPTY = "EMPTY_REVIEWS_SECTION"
        const val REVIEW_SECTION_TAG = "TAG"
        const val REVIEW_SECTION_REVIEW_CREATION = "REVIEW_CREATION"
        const val REVIEW_SECTION_TAGS = "TAGS"
        const val REVIEW_SECTION_TOGGLE_OBJECTS = "TOGGLE_OBJECTS"
        const val REVIEW_SECTION_TOAST = "TOAST"
        const val REVIEW_SECTION_UNRATED_O2_ORDERS = "UNRATED_O2_ORDERS"
        const val REVIEW_SECTION_RATING_SCALE = "RATING_SCALE"
    }
}
