/*
 * One category of a text menu, with its id, name, description and dishes read by Gson from
 * snake_case keys.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextMenuCategories : Serializable {
    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * Each dish is a DailyMenuDishItem, and the list stays null rather than empty when the key is
     * absent.
     */
    @Expose
    @SerializedName("dishes")
    var dishes: List<DailyMenuDishItem>? = null
}
