package app.feedback.listeners

import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

/**
 * Invoked when [ChatSDKNoContentView] requests a refresh.
 * Restarts the view model's initial startup flow.
 */
class NoContentRetryListener(val activity: FeedbackActivity) : ChatSDKNoContentView.RefreshListener {
    /**
     * Does nothing when the activity has no view model.
     */
    override fun onRefresh() {
        activity.viewModel?.initialStartupFlow()
    }
}
