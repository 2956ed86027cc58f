/*
 * Gson model for one rating entry: a title, a header title, an original rating, a current rating,
 * a rating id and a background colour.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FeedbackRatingItem(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("header_title")
    @Expose
    val headerTitle: TextData?,
    @SerializedName("original_rating")
    @Expose
    val originalRating: Int?,
    @SerializedName("rating")
    @Expose
    val rating: Int?,
    @SerializedName("rating_id")
    @Expose
    val ratingId: Int?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?
) : FeedbackPostItem(), Serializable
