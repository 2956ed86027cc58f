/*
 * Results that translation and feedback requests report back to a view model, one method for the
 * success and one for the failure of each request.
 */
package app.location.snippet2

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

interface TranslationListener {
    fun onTranslationError()
    fun onFeedbackError()
    fun onTranslationLoaded(response: ReviewTranslationResponse?)
    fun onFeedbackSubmitted(feedbackResponse: ReviewTranslationFeedbackResponse?)
}
