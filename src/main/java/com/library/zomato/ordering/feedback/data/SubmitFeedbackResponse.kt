package com.library.zomato.ordering.feedback.data

import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class SubmitFeedbackResponse(
    @a @c("status") val status: String? = null,
    @a @c("message") val message: String? = null,
    @a @c("review_id") val reviewId: Int? = null,
    @a @c("feedback_id") val globalFeedbackId: Int? = null,
    @a @c("feedback_ids") val feedbackIds: List<FeedbackParamBody>? = null,
    @a @c("success_action") val successAction: ActionItemData? = null
) : Serializable
