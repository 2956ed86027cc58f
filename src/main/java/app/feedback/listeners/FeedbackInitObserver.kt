/*
 * Reacts to the startup result: on success it reads the feedback, rating and conversation id from
 * the launching intent and binds the form directly, and on failure it shows the retry content
 * without progress.
 */
package app.feedback.listeners

import androidx.lifecycle.Observer
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData

class FeedbackInitObserver(val activity: FeedbackActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            val feedback = activity.intent.getSerializableExtra("feedback") as? Feedback
            activity.selectedRating = activity.intent.getSerializableExtra("feedbackRatingViewData") as? FeedbackRatingViewData
            activity.conversationId = activity.intent.getStringExtra("EXTRA_CONVERSATION_ID")
            // Both extras are needed to bind locally; if either is missing, the form is fetched by
            // conversation id, and with no id nothing is requested.
            if (feedback != null && activity.selectedRating != null) {
                activity.bindFeedback(feedback)
            } else {
                activity.conversationId?.let { conversationId ->
                    activity.viewModel?.getCsatForm(conversationId)
                }
            }
        } else {
            FeedbackActivity.setRetryProgressVisibility(activity, false)
            FeedbackActivity.toggleContentVisibility(activity, true)
        }

    }
}
