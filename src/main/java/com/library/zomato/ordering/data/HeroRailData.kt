/*
 * Points to the items of a hero rail by menu id, category id and a mutable list of item ids, with
 * a dish type used for tracking.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Points to hero rail items: the menu and category they belong to and their item ids.
* */
data class HeroRailData(@Expose
                        @SerializedName("menu_id")
                        val menuId:String? = null,
                        @Expose
                        @SerializedName("category_id")
                        val categoryId:String? = null,
                        @Expose
                        @SerializedName("item_ids")
                        var itemIds: ArrayList<String>? = ArrayList(),
                        @Expose
                        @SerializedName("tracking_dish_type")
                        val trackingDishType: String? = null) : Serializable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Object.clone copies field by field, so the copy shares the same itemIds ArrayList.
        // Adding to it through either object changes both, but reassigning itemIds on one does not
        // affect the other.
        return super.clone()
    }
}
