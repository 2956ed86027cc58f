package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The "rate this order" row of an order history card: a title, the rating snippet to show (else a
 * star bar), and the action run when a rating is picked.
 */
data class OrderHistoryType2RatingContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippet: RatingSnippetItemData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
