/*
 * Represents one entry made of a prefix icon and a label, read from JSON into mutable fields that
 * start as null.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

class IconLabelModel : RestaurantSectionItem {
    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null

    /**
     * A plain-string label kept beside the styled title below; nothing here requires either one to
     * be set.
     */
    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null
}
