package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.molecules.TextImageTagData
import java.io.Serializable

/**
 * A dish's nutrition facts as the customisation header shows them: the nutrient list, the calorie
 * card and a disclaimer line. Any part may be missing.
 */
data class NutritionData(
    @SerializedName("nutrients")
    @Expose
    val nutrients: List<NutrientsData>? = null,

    @SerializedName("calorie")
    @Expose
    val calorie: TextImageTagData? = null,

    @SerializedName("disclaimer_text")
    @Expose
    val disclaimerText: TextData? = null
) : Serializable
