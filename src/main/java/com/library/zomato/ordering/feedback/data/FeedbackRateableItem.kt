/*
 * Abstract Gson model that gives feedback post items an optional multi-rating block and an
 * optional list of rate items, both null when the JSON omits them.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.StarRatingData

abstract class FeedbackRateableItem : FeedbackPostItem() {

    @SerializedName("multi_rating")
    @Expose
    val starRatingData: StarRatingData? = null

    @SerializedName("rate_items")
    @Expose
    val rateItems: List<FeedbackRateItem>? = null

}
