/*
 * When a rating is picked on the feedback view, opens the feedback screen for a result with
 * request code 699. It passes the session's Feedback, the chosen rating, and the conversation id,
 * which is null when there is no view model.
 */
package app.chat.mainwindow.handlers

import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.FeedbackActivity.Companion.createChatSDKFeedbackIntent
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView

class FeedbackRateListener(
    private val fragment: ChatMainWindowFragment,
    private val feedback: Feedback
) : FeedbackRateView.RatingInteraction {
    override fun onRatingSelected(data: FeedbackRatingViewData) {
        // Nothing is started while the fragment has no context.
        fragment.context?.let {
            fragment.startActivityForResult(
                it.createChatSDKFeedbackIntent(
                    feedback, data, fragment.viewModel?.getConversationId()
                ), 699
            )
        }
    }
}
