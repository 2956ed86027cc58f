/*
 * Maps the JSON keys "unrated" and "1" through "5" onto six nullable titles, one for each rating
 * value.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.resrating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of this class also needs every non-null TextData it holds to be serializable.
 */
data class RatingTitleMap(
    @Expose @SerializedName("unrated") val ratingTitle0: TextData?,
    @Expose @SerializedName("1") val ratingTitle1: TextData?,
    @Expose @SerializedName("2") val ratingTitle2: TextData?,
    @Expose @SerializedName("3") val ratingTitle3: TextData?,
    @Expose @SerializedName("4") val ratingTitle4: TextData?,
    @Expose @SerializedName("5") val ratingTitle5: TextData?
) : Serializable
