/*
 * Gson-mapped header, a title and subtitle, for a restaurant section whose items are
 * OrderStateActiveItemData entries.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderStateActiveItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class ActiveStateOrderData(
        @Expose
        @SerializedName("title")
        val title: TextData?,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData?

): RestaurantSectionSingleItemData<OrderStateActiveItemData>()
