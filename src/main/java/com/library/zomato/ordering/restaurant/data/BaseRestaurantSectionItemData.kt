/*
 * Declares the type key shared by restaurant-page section items and the set of type strings they
 * may carry. Each SectionItemTypes constant pairs a Kotlin name with one string, and the name's
 * prefix varies: DETAILS_BELOW_CARDS_LIST, TITLE_TAGS_DATE and TITLE_TAGS_LIST have no TYPE_
 * prefix. So code that maps an item to a constant has to compare against the string, not the name.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of one item of a restaurant page section. Gson reads an item through
 * RestaurantSectionItemDeserializer, which picks the item's class by its [type].
 */
@JsonAdapter(RestaurantSectionItemDeserializer::class)
open class BaseRestaurantSectionItemData : Serializable {

    /**
     * Holds the raw string, for example "deeplink_grid", which equals TYPE_DEEPLINK_GRID.type.
     * Since the field is a plain String, a value that matches no constant still fits here.
     */
    @SerializedName("type")
    @Expose
    var type: String? = null

    /** The item types a section can carry; [type] is the value the item's "type" key holds. */
    enum class SectionItemTypes(val type: String) {
        /**
         * There are forty-three constants in all, each with a different, non-empty string. A new
         * type needs a string not already used here.
         */
        TYPE_RES_HEADER("res_header"),
        TYPE_HORIZONTAL_ICON_LIST("horizontal_icon_list"),
        TYPE_CONTACT_MAP("contact_map"),
        TYPE_ADD_PHOTO("add_photo"),
        TYPE_BUTTON_DEEPLINK("button_deeplink"),
        TYPE_IMAGE_MENU("image_menu"),
        TYPE_SIMILAR_RES_LIST("similar_res_list"),
        DETAILS_BELOW_CARDS_LIST("details_below_cards_list"),
        TYPE_GENERIC_SNIPPET_ITEM_TYPE("generic_snippet"),
        DETAILS_ON_CARDS_LIST("details_on_cards_list"),
        TYPE_TOP_SNIPPETS("top_snippets"),
        TYPE_DEEPLINK_GRID("deeplink_grid"),
        TYPE_RATING_RESET("rating_reset"),
        TYPE_TITLE_SUBTITLE_LIST("title_subtitle_list"),
        TYPE_DAILY_MENU_ITEMS_LIST("daily_menu_items_list"),
        TYPE_TEXT_MENU_ITEMS_LIST("text_menu_items_list"),
        TYPE_PARAGRAPH("paragraph"),
        TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST("horizontal_button_deeplink_list"),
        TYPE_ICON_LABEL_LIST("icon_label_list"),
        TYPE_TITLE_DESCRIPTION_LIST("title_description_list"),
        TYPE_TITLE_DESCRIPTION_BUTTON("title_description_button"),
        TYPE_TITLE_SUBTITLE_PHONE("title_subtitle_phone"),
        TYPE_CFT_DETAILS("cft_details"),
        TYPE_TITLE_TAGS_DATE_IMAGE("title_tags_date_image"),
        TITLE_TAGS_DATE("title_tags_date"),
        TYPE_ORDER_ITEM_ACTION_INACTIVE("order_item_action_inactive"),
        TYPE_ORDER_ITEM_ACTION_ACTIVE("order_item_action_active"),
        TYPE_TITLE_SUBTITLE_ACTION_BUTTON("title_subtitle_action_button"),
        TYPE_ACTION_CARD("action_card"),
        TITLE_TAGS_LIST("title_tags_list"),
        TYPE_TITLE_SUBTITLE_DATE_SLOTS("title_subtitle_date_slots"),
        TYPE_TITLE_SUBTITLE_BG_IMAGE("title_subtitle_bg_image"),
        TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST("title_subtitle_image_alert_list"),
        TYPE_VIDEO_HORIZONTAL_LIST("video_horizontal_list"),
        TYPE_REVIEW_DETAILS("review_details"),
        TYPE_RATING_META_DETAILS("rating_meta_details"),
        TYPE_HIGHLIGHTED_REVIEWS("highlighted_reviews"),
        TYPE_UPCOMING_BOOKING_ITEM("upcoming_booking_item"),
        TYPE_TAGS_PILLS("tags_pills"),
        TYPE_MULTI_RATING("multi_rating"),
        TYPE_PAGE_HEADER("page_header"),
        TYPE_DINING_DETAILS("dining_details"),
        TYPE_BUFFET_SECTIONS("buffet_sections")
    }
}
