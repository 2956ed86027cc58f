/*
 * Bundles a feedback form decoded by Gson: rating questions, titles for the rating, questionnaire
 * and form, and popups for a successful submission and for an invalid state.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.AlertData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The questionnaire property reads the JSON key questionnaireV2 into a mutable
 * java.util.ArrayList.
 */
data class Feedback(
    @SerializedName("questionnaireV2") @Expose val questionnaire: ArrayList<FeedbackRating>?,
    @SerializedName("ratingTitle") @Expose val ratingTitle: String?,
    @SerializedName("questionnaireTitle") @Expose val questionnaireTitle: String?,
    @SerializedName("formTitle") @Expose val formTitle: String?,
    @SerializedName("submitSuccessPopup") @Expose val submitSuccessPopup: AlertData?,
    @SerializedName("invalidStatePopup") @Expose val invalidStatePopup: AlertData?
):Serializable
