/*
 * Gson model for a review text input: a heading, a placeholder, an optional journey config and a
 * minimum character count.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class FeedbackReviewInputItem(
    @SerializedName("heading")
    @Expose
    val heading: String?,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData?,
    @SerializedName("journey_config")
    @Expose
    val journeyConfig: JourneyConfig? = null,
    @SerializedName("min_char_limit")
    @Expose
    val minCharLimit: Int?
) : FeedbackPostItem()
