package com.zomato.zdatakit.restaurantModals

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse

/**
 * A review shown with its translation: besides the review it keeps whether the translation is
 * shown and where the translation's feedback stands, so a list can redraw the row as it was.
 */
open class TranslationReview : Review() {
    var showTranslatedReview: Boolean = false
    var sendingFeedback: Boolean = false
    var feedbackGiven: Boolean = false
    var showFeedbackButtons: Boolean = false
    var showFeedbackResponse: Boolean = false
    var reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse? = null
}
