/*
 * Groups several DeepLinkButtonData items in one restaurant section through
 * RestaurantSectionMultipleItemData and adds an optional title, visible only inside this module.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

class DeepLinkButtonListData : RestaurantSectionMultipleItemData<DeepLinkButtonData>() {
    @SerializedName("title")
    @Expose
    internal var title: TextData? = null
}
