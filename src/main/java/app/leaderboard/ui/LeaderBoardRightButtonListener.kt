package app.leaderboard.ui

import android.view.View
import app.ui.utils.trackButtonClick
import app.ui.utils.StringUtils
import app.navigation.ActionHandlers
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData

/**
 * Click listener for the right button in the leaderboard header.
 * Tracks the click and hands the button's click action to the navigator.
 */
class LeaderBoardRightButtonListener(
    private val fragment: LeaderBoardFragment,
    private val headerData: LeaderBoardHeaderData?
) : View.OnClickListener {
    /**
     * Handles clicks on the right button by executing the associated action.
     * It retrieves the click action from [headerData] and passes it to the 
     * navigation system.
     *
     * @param view The clicked button.
     */
    override fun onClick(view: View?) {
        // With no click action, neither tracking nor navigation happens.
        val clickAction = headerData?.rightButton?.clickAction ?: return
        AnalyticsTracker.instance.trackButtonClick(headerData.rightButton)
        val navigator = ActionHandlers.activityNavigator
        // Without a navigator, the click is tracked but leads nowhere.
        navigator?.let { nav ->
            val activity = fragment.requireActivity()
            StringUtils.handleAction(nav, activity, clickAction, null)
        }
    }
}
