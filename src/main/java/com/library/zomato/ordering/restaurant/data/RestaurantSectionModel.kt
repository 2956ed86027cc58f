/*
 * Holds one section of the restaurant page as decoded from JSON: a section_type string, an
 * optional header and footer, a list of items and an item count. Reading goes through
 * RestaurantSectionModelParser by way of the class-level JsonAdapter. That parser looks fields up
 * by the key constants in the companion, so those constants and the SerializedName annotations
 * must stay in step. The parser also compares sectionType against the section type constants here
 * to choose how sectionItemCount is filled.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson hands every read of this type to RestaurantSectionModelParser instead of matching fields by
 * reflection.
 */
@JsonAdapter(RestaurantSectionModelParser::class)
class RestaurantSectionModel : Serializable {

    @SerializedName(SECTION_TYPE)
    @Expose
    var sectionType: String? = null

    @SerializedName(HEADER)
    @Expose
    var header: RestaurantSectionHeader? = null

    @SerializedName(FOOTER)
    @Expose
    var footer: RestaurantSectionFooter? = null

    /**
     * Not taken from item_count: the parser never reads that key and sets this from the decoded
     * item list size, or fixes it at 2 for some section types.
     */
    @SerializedName(SECTION_ITEMS_COUNT)
    @Expose
    var sectionItemCount: Int? = null

    @SerializedName(SECTION_ITEMS)
    @Expose
    var sectionItems: List< BaseRestaurantSectionItemData>? = null

    /**
     * Each key name serves both the annotations above and the parser's lookups, so renaming one
     * changes both paths.
     */
    companion object {
        const val SECTION_TYPE = "section_type"
        const val HEADER = "header"
        const val FOOTER = "footer"
        const val SECTION_ITEMS_COUNT = "item_count"
        const val SECTION_ITEMS = "section_items"

        // Section Types
        const val SECTION_RES_DETAILS = "RES_DETAILS"
        const val SECTION_RES_GENERIC_SNIPPET = "RES_GENERIC_SNIPPET"
        const val SECTION_RES_SIMILAR = "RES_SIMILAR"
        const val SECTION_RES_CONTACT = "RES_CONTACT"
        const val SECTION_RES_INFO = "RES_INFO"
        const val SECTION_RES_PHOTOS = "RES_PHOTOS"
        const val SECTION_RES_MENUS = "RES_IMAGE_MENU"
        const val SECTION_RES_GOLD = "RES_GOLD"
        const val SECTION_RES_RATING_V2 = "RES_RATING_SECTION_V2"
        const val SECTION_RES_REVIEWS = "RES_REVIEW"
        const val SECTION_RES_USER_ACTION = "RES_USER_ACTION"
        const val SECTION_RES_RATING = "RES_RATING"
        const val SECTION_RES_RATING_META = "RES_RATING_META"
        const val SECTION_RES_TEXT_MENU = "RES_TEXT_MENU"
        const val SECTION_RES_ORDER = "RES_ORDER"
        const val SECTION_RES_TAKEAWAY = "RES_TAKEAWAY"
        const val SECTION_RES_POSTS = "RES_POSTS"
        const val SECTION_RES_ADS = "RES_ADS"
        const val SECTION_RES_TURING_HIGHLIGHTS = "RES_TURING_HIGHLIGHTS"
        const val SECTION_RES_FEATURES = "RES_FEATURES"
        const val SECTION_RES_ABOUT = "RES_ABOUT"
        /**
         * This type and RES_BRUNCH, RES_BUFFET, RES_EVENTS and RES_POSTS get an item count of 2
         * from the parser, whatever their item list holds.
         */
        const val SECTION_RES_DAILY_MENU = "RES_DAILY_MENU"
        const val SECTION_RES_POPULAR_TAGS = "RES_POPULAR_TAGS"
        const val SECTION_RES_COLLECTION = "RES_COLLECTION"
        const val SECTION_RES_TABLE_RESERVATION = "RES_TABLE_RESERVATION"
        const val SECTION_RES_OBP = "RES_OBP"
        const val SECTION_RES_OTHER_INFO = "RES_OTHER_INFO"
        const val SECTION_RES_BUFFET = "RES_BUFFET"
        const val SECTION_RES_BRUNCH = "RES_BRUNCH"
        const val SECTION_RES_FOOTER = "RES_FOOTER"
        const val SECTION_RES_SNEAKPEEK = "RES_SNEAKPEEK"
        const val SECTION_RES_ZOMATO_DINING = "RES_ZOMATO_DINING"
        const val SECTION_RES_REVIEWS_TAGS = "RES_REVIEWS_TAGS"
        const val SECTION_RES_BANNER_SECTION = "RES_BANNER_SECTION"
        const val SECTION_RES_UPCOMING_BOOKING = "RES_UPCOMING_BOOKING"
        const val SECTION_RES_DINING_DETAILS = "RES_DINING_DETAILS"
        const val SECTION_RES_EVENTS = "RES_EVENTS"
        const val SECTION_RES_INFINITY_DINING = "RES_INFINITY_DINING"
        const val SECTION_RES_FOOD_DELIVERY= "RES_FOOD_DELIVERY_SECTION"
        const val SECTION_RES_HIGHLIGHT_REVIEW = "RES_HIGHLIGHT_REVIEW"

        const val OTHER_INFO_LINEAR_LIST_LIMIT = 1
        const val SECTION_ITEMS_LIMIT = 2
        const val SECTION_CATEGORY_ITEMS_LIMIT = 1
        const val RES_FUNCTION_BOOKING = "RES_FUNCTION_BOOKING"
    }
}
