/*
 * Carries a legend's optional title and tag strings, each bound to a JSON key, and is Serializable
 * for passing whole.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FoodLegends(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("legend_tags")
    var legendTags: ArrayList<String>? = null
) : Serializable {
    /**
     * Has no JSON annotations and starts as an empty list.
     */
    var foodTags: List<FoodTag> = ArrayList();
}
