/*
 * A section with its own TextData title, whose items are TSIAListItemData entries as fixed by the
 * generic parent RestaurantSectionMultipleItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

class TitleSubtitleImageAlertData(
    @Expose @SerializedName("title") val title: TextData?
) : RestaurantSectionMultipleItemData<TSIAListItemData>()
