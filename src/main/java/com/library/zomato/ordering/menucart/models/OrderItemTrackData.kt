/*
 * Carries an ordered item's category name, item name and item id, mapped by Gson to snake_case
 * JSON keys; each defaults to null.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemTrackData (

        @Expose @SerializedName("category_name") val categoryName: String? = null,

        @Expose @SerializedName("item_name") val itemName: String? = null,

        @Expose @SerializedName("item_id") val itemId: String? = null

) : Serializable
