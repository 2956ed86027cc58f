/*
 * Click handler for the leaderboard's back control; a click acts like a system back press by
 * calling the activity's onBackPressed.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.zomato.activities.ShowLeaderboard;

public class LeaderboardBackClickListener implements View.OnClickListener {
    public final ShowLeaderboard leaderboard;

    public LeaderboardBackClickListener(ShowLeaderboard showLeaderboard) {
        this.leaderboard = showLeaderboard;
    }

    @Override
    public void onClick(View view) {
        this.leaderboard.onBackPressed();
    }
}
