/*
 * Describes a text block in a restaurant section: a background color and three optional TextData
 * parts, title, subtitle and description, each filled by Gson from its own JSON key.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

class ParagraphData : BaseRestaurantSectionItemData() {
    /**
     * Stays null if bg_color is missing.
     */
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("description")
    @Expose
    var description: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null
}
