package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

/**
 * Restaurant section model with multiple items in data
 * should extend this class and use its subclass as model for the section
 */
open class RestaurantSectionMultipleItemData<TYPE:RestaurantSectionItem>: BaseRestaurantSectionItemData() {
    /**
     * "data" must be a JSON array of TYPE. For a single object, use
     * RestaurantSectionSingleItemData.
     */
    @SerializedName("data")
    @Expose
    var data: List<TYPE>? = null
}
