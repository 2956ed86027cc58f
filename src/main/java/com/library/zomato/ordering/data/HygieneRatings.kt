package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A restaurant's food-safety (hygiene) rating as the menu answer carries it.
 */
class HygieneRatings(
    @SerializedName("rating")
    @Expose
    val rating: String? = null,
) : Serializable
