/*
 * A titled question that lists its RatingItem options and serves as ReviewSectionData. questionId
 * is a non-null Int, so a missing question_id leaves it at 0.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import review.network.data.ReviewSectionData

data class RatingPageItemData(@Expose @SerializedName("title") val title: String?,
        @Expose
        @SerializedName("items")
        val ratingItems: List<RatingItem>?,
        @Expose
        @SerializedName("question_id")
        val questionId: Int) : ReviewSectionData, Serializable
