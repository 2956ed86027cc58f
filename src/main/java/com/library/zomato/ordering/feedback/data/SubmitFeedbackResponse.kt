/*
 * Models the JSON reply to a feedback submission: status, message, review and feedback ids, and an
 * optional success action. Each field is null when its key is absent.
 */
package com.library.zomato.ordering.feedback.data

import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key feedback_id maps to globalFeedbackId, while feedback_ids holds a list of
 * FeedbackParamBody entries.
 */
data class SubmitFeedbackResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("review_id") val reviewId: Int? = null,
    @Expose @SerializedName("feedback_id") val globalFeedbackId: Int? = null,
    @Expose @SerializedName("feedback_ids") val feedbackIds: List<FeedbackParamBody>? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
) : Serializable
