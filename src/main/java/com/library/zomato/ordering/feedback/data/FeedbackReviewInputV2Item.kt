/*
 * Gson model for a second review input variant that has a line cap, a placeholder and an optional
 * journey config, but no heading and no minimum length.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class FeedbackReviewInputV2Item(
    @SerializedName("max_lines")
    @Expose
    val maxLines: Int?,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData?,
    @SerializedName("journey_config")
    @Expose
    val journeyConfig: JourneyConfig? = null
) : FeedbackPostItem()
