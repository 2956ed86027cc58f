/*
 * A text menu as a restaurant section item, with an integer id, a name and its categories, each
 * read from snake_case JSON keys.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

class TextMenuItem : RestaurantSectionItem {

    @Expose
    @SerializedName("text_menu_id")
    var textMenuId: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * This maps text_menu_categories, and the nested TextMenuCategories entries carry the dishes.
     */
    @Expose
    @SerializedName("text_menu_categories")
    var menuCategories: List<TextMenuCategories>? = null
}
