/*
 * Describes a buffet section: an optional title and an optional collapsed_count integer from JSON,
 * on a multiple-item base typed to BuffetSection entries.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class RestaurantSectionBuffetData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("collapsed_count")
    @Expose
    val collapsedCount: Int?
) : RestaurantSectionMultipleItemData<BuffetSection>()
