/*
 * Models a restaurant section item with a title, description and button, each optional and read
 * from its matching JSON key, extending BaseRestaurantSectionItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantTitleDescriptionButtonModel : BaseRestaurantSectionItemData() {
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("description")
    @Expose
    var description: TextData? = null

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null
}
