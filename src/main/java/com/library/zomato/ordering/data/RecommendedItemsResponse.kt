package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The menu's "goes well with" answer: for each dish, the ids of the dishes suggested in a rail
 * below it once it is added, with the rail's title, background and the most rails shown at once.
 */
class RecommendedItemsResponse(
    @SerializedName("recommended_items")
    @Expose
    val recommendedItems: List<RecommendedItem>? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("max_rail_count")
    @Expose
    val maxRailCount: Int? = null,
) : Serializable {

    class RecommendedItem(
        @SerializedName("item_id")
        @Expose
        val itemId: String? = null,
        @SerializedName("item_name")
        @Expose
        val itemName: String? = null,
        @SerializedName("recommended_dish_title")
        @Expose
        val recommendedDishTitle: String? = null,
        @SerializedName("recommendations")
        @Expose
        val recommendations: List<String>? = null,
    ) : Serializable
}
