package app.leaderboard.ui

import android.view.View
import userlogin.events.ClickListener

/**
 * Click listener for the Leaderboard UI that refreshes the leaderboard
 * of the fragment held by the data observer.
 */
class LeaderBoardClickListener(private val dataObserver: LeaderBoardDataObserver<*>) : ClickListener {

    /**
     * Handles click events by refreshing the leaderboard.
     */
    override fun onClick(v: View) {
        // The fragment is reached through the observer, so this listener keeps no fragment
        // reference of its own.
        dataObserver.fragment.refreshData()
    }
}
