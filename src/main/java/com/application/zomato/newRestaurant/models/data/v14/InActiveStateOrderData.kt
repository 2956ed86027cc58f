/*
 * Holds the title and subtitle of a restaurant section whose single item is typed as
 * OrderInactiveStateItemData through RestaurantSectionSingleItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveStateItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Unlike FunctionBookingData this is not a data class, so equals compares references.
 */
class InActiveStateOrderData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?
) : RestaurantSectionSingleItemData<OrderInactiveStateItemData>()
