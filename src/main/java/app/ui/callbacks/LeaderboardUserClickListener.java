/*
 * Opens a page for the tapped leaderboard user. The viewer's own row opens the stats page with the
 * name, thumbnail, verified flag, review count and level colour passed in the intent. Any other
 * row opens the profile page tagged with the leaderboard source and logs a profile visit.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.ShowLeaderboard;
import com.application.zomato.data.User;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.user.stats.UserStatsPage;

import app.analytics.AnalyticsTracker;

public class LeaderboardUserClickListener implements View.OnClickListener {
    public final ShowLeaderboard.LeaderboardAdapter owner;
    public final User user;

    public LeaderboardUserClickListener(ShowLeaderboard.LeaderboardAdapter leaderboardAdapter, User user2) {
        this.owner = leaderboardAdapter;
        this.user = user2;
    }

    @Override
    public void onClick(View view) {
        int id = this.user.getId();
        // Ids of 0 or below are ignored, so rows without a real user id do nothing on tap.
        if (id > 0) {
            // The current user's own entry opens the stats page instead of the profile
            if (id == this.owner.leaderboard.currentUserId) {
                Intent intent = new Intent(this.owner.leaderboard, UserStatsPage.class);
                intent.putExtra("USERID", this.user.getId());
                intent.putExtra("stats_user_name", this.user.get_name());
                intent.putExtra("stats_user_thumb", this.user.get_thumb_image());
                intent.putExtra("stats_user_verified", this.user.isVerifiedUser());
                intent.putExtra("stats_num_reviews", this.user.getReviewsCount());
                intent.putExtra("color", this.user.getLevelColor());
                this.owner.leaderboard.startActivity(intent);
            } else {
                // Only this branch records an analytics event; opening one's own stats page is not
                // tracked.
                Intent intent = new Intent(this.owner.leaderboard, UserProfileActivity.class);
                intent.putExtra("USERID", id);
                intent.putExtra("source", "leaderboard_page");
                this.owner.leaderboard.startActivity(intent);
                AnalyticsTracker.trackEvent("visited_user_profile", "leaderboard_page", "", "", "button_tap");
            }
        }
    }
}
