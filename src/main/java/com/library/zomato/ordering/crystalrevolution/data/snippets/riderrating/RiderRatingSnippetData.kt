package com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rate-your-rider row of the tracking page: a title, the star rating given so far and the
 * tags (rate items) the user may pick; choosing a rating opens the rider rating sheet.
 */
data class RiderRatingSnippetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("rating") var rating: RatingData? = null,
    @Expose @SerializedName("rate_items") var rateItems: List<FeedbackRateItem>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker
