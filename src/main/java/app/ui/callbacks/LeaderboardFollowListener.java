/*
 * Reacts to a follow toggle on a leaderboard row. Signed-out users are sent to an activity started
 * for result. Otherwise the follow state is sent through Disposer, copied onto the User object and
 * logged as an analytics event.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.application.zomato.activities.ShowLeaderboard;
import com.application.zomato.data.User;
import com.application.zomato.login.ZomatoActivity;

import app.resources3.PrefsHelper;
import app.analytics.AnalyticsTracker;
import app.upload.store.Disposer;
import app.toggle.ToggleStateListener;

public class LeaderboardFollowListener implements ToggleStateListener {
    public final ShowLeaderboard.LeaderboardAdapter owner;
    public final User user;

    public LeaderboardFollowListener(ShowLeaderboard.LeaderboardAdapter leaderboardAdapter, User user2) {
        this.owner = leaderboardAdapter;
        this.user = user2;
    }

    @Override
    public void onToggle(boolean z) {
        // A stored uid of 0, which is also the default when none is stored, counts as signed out;
        // request code 200 goes both into the extras and into startActivityForResult.
        if (PrefsHelper.getInt("uid", 0) == 0) {
            Intent createIntent = ZomatoActivity.createIntent(this.owner.leaderboard, "LeaderboardFollow");
            createIntent.putExtra("REQUEST_CODE", 200);
            this.owner.leaderboard.startActivityForResult(createIntent, 200);
        } else if (this.user.getId() != PrefsHelper.getInt("uid", 0)) {
            String str = z ? "follow_foodie" : "unfollow_foodie";
            Disposer.updateFollow(this.user.getId(), z ? 1 : 0);
            this.user.setFollowedByBrowser(z);
            AnalyticsTracker.trackEvent(str, "leaderboard_page", "", "", "button_tap");
        }
    }
}
