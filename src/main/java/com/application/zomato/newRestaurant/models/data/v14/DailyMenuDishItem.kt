/*
 * Gson-mapped dish entry of a daily menu, built through the no-arg constructor and then filled
 * field by field as nullable vars.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DailyMenuDishItem : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * price and display_price map to separate String fields.
     */
    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("dish_id")
    @Expose
    var dishId: String? = null

    @SerializedName("display_price")
    @Expose
    var displayPrice: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null

    @SerializedName("accepted")
    @Expose
    var accepted: Boolean? = null

    /**
     * addedBy is the only numeric field; accepted and highlight are nullable Booleans, so each is
     * null when its key is absent.
     */
    @SerializedName("added_by")
    @Expose
    var addedBy: Int? = null

    @SerializedName("highlight")
    @Expose
    var highlight: Boolean? = null

}
