/*
 * Pairs an optional title, read from the "title" JSON key, with a multiple-item base typed to
 * TitleDescriptionModel entries.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantTitleDescriptionListModel : RestaurantSectionMultipleItemData<TitleDescriptionModel>() {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
}
