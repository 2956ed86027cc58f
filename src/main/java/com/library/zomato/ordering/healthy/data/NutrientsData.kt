package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One nutrient of a dish's nutrition facts (one item of NutritionData.nutrients). */
open class NutrientsData : Serializable {
    /** The nutrient's name (e.g. "Protein"). */
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    /** The amount in one serving (e.g. "12 g"). */
    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null
}
