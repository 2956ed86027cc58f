package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Response data received after posting a rating.
 * @param status status of the response
 * @param message message sent with the response
 * @param ratingId id of the rating
 * @param items review section items sent with the response
 * @param pageloadAction action sent to be run on page load
 * @param metadata meta data of the response
 */
data class PostRatingResponseData(
    @SerializedName("status") @Expose
    val status:String? = null,
    @SerializedName("message") @Expose
    val message: String? = null,
    @SerializedName("rating_id") @Expose
    val ratingId: Int? = null,
    @SerializedName("items") @Expose
    val items: List<ReviewSectionItem>? = null,
    @SerializedName("pageload_action") @Expose
    val pageloadAction: ActionItemData? = null,
    @SerializedName("meta_data") @Expose
    val metadata: PostRatingResponseDataMetaData? = null

): Serializable
