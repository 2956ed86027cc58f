/*
 * Gson model for a delivery-order row that the section parser builds for type UNRATED_O2_ORDER. It
 * also serves directly as a recycler item with span layout, background colour and animation
 * marking.
 */
package com.zomato.library.mediakit.reviews.api.model

import review.network.data.ReviewSectionData
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class DeliveryOrderItemData(@SerializedName("title") @Expose val infoTitle: TextData? = null,
                                 @SerializedName("subtitle1") @Expose val title: TextData? = null,
                                 @SerializedName("subtitle2") @Expose val subtitle: TextData? = null,
                                 @SerializedName("rating") @Expose val ratingSnippet: RatingSnippetItemData? = null,
                                 @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
                                 override var bgColor: ColorData?,
                                 override var spanLayoutConfig: SpanLayoutConfig?):UniversalRvData, ReviewSectionData, SpanLayoutProvider, BackgroundColorHolder, AnimationMarker
