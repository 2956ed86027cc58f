/*
 * Describes a titled list of IconLabelModel items held by the parent
 * RestaurantSectionMultipleItemData, and adds a title, a collapsed item count and text for the
 * expanded mode.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantIconLabelListModel : RestaurantSectionMultipleItemData<IconLabelModel>() {

    @Expose
    @SerializedName("title")
    internal var title: TextData? = null

    /**
     * The count is nullable, so the caller needs a fallback when it is not sent.
     */
    @Expose
    @SerializedName("collapsed_count")
    internal var collapsedCount: Int? = null

    /**
     * Plain string rather than TextData, unlike title.
     */
    @Expose
    @SerializedName("expanded_mode_text")
    internal var expandedModeText: String? = null

}
