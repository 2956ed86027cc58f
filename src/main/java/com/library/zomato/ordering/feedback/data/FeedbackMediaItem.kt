/*
 * Holds the payload for MEDIA entries: a plain heading, a styled title and a journey config, plus
 * the post id and postback params inherited from FeedbackPostItem.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class FeedbackMediaItem (
    @Expose
    @SerializedName("heading")
    val heading: String?,

    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("journey_config")
    val journeyConfig: JourneyConfig? = null
    ) : FeedbackPostItem()
