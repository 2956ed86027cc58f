/*
 * Pairs the server's button texts and id, which are the only fields with @SerializedName, with
 * client-side state. That state is the flags for translation and feedback progress and the cached
 * translation and feedback responses, all of which the client sets itself.
 */
package com.zomato.zdatakit.restaurantModals

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover every constructor parameter, including the
 * mutable flags, so changing a flag changes equality.
 */
data class TranslationData(@SerializedName("original_button_text") @Expose val originalText: String?,
                           @SerializedName("translated_button_text") @Expose val translatedText: String?,
                           @SerializedName("id") @Expose val id: String?,
                           var showTranslatedReview: Boolean = false,
                           var reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse? = null,
                           var sendingFeedback: Boolean = false,
                           var feedbackGiven: Boolean = false,
                           var showFeedbackButtons: Boolean = false,
                           var showFeedbackResponse: Boolean = false,
                           var fetchingTranslation: Boolean = false,
                           var translations: Map<String, ReviewTranslationResponse>? = null) : Serializable
