package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

/**
 * Restaurant section model with single item in data
 * should extend this class and use its subclass as model for the section
 */
open class RestaurantSectionSingleItemData <TYPE : RestaurantSectionItem>: BaseRestaurantSectionItemData(){
    /**
     * "data" must be one JSON object of TYPE. For an array, use RestaurantSectionMultipleItemData.
     */
    @SerializedName("data")
    @Expose
    var data: TYPE? = null
}
