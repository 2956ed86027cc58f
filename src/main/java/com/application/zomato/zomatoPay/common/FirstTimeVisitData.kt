package com.application.zomato.zomatoPay.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

/**
 * The cart response's "first_time_visit_data" block. The older (V2) pay-bill cart shows its dialog once
 * and, after the answer is sent, its feedback message.
 */
class FirstTimeVisitData : Serializable {
    @Expose @SerializedName("dialog_data") val dialogData: AlertActionData? = null
    @Expose @SerializedName("feedback_submitted_message") val feedbackSubmitted: String? = null
}
