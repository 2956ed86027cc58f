package app.location.snippet2.feedback

import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse

/**
 * Remembers, per review, the feedback given on its translation, so feedback is asked for once per
 * review however many rows show it.
 */
class TranslationFeedbackManager private constructor() {

    private val feedbackByReview = HashMap<Int, ReviewTranslationFeedbackResponse>()

    /** Records the answer to feedback on [review]'s translation; nothing is kept without both. */
    fun updateFeedback(review: Review?, feedbackResponse: ReviewTranslationFeedbackResponse?) {
        if (review == null || feedbackResponse == null) return
        feedbackByReview[review.id] = feedbackResponse
    }

    companion object {
        private val instance = TranslationFeedbackManager()

        @JvmStatic
        fun getInstance(): TranslationFeedbackManager = instance
    }
}
