/*
 * Rating entry that is both RatingData and ReviewSectionData. It carries experience text, a
 * current and an original rating, and a rating id.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import review.network.data.ReviewSectionData
import com.zomato.ui.atomiclib.data.RatingData

/**
 * The data class equals and hashCode compare only these four properties, never state inherited
 * from RatingData.
 */
data class RatingItemData(@Expose @SerializedName("experience") val experience: String? = null,
                          @Expose @SerializedName("rating") val raing: Int? = null,
                          @Expose @SerializedName("original_rating") val originalRating: Int? = null,
                          @Expose @SerializedName("rating_id") val raingId: Number? = null) : RatingData(), ReviewSectionData {

}
