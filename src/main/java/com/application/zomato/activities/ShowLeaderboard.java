package com.application.zomato.activities;

import android.os.Bundle;

import app.session.SessionUtils;
import app.ui.base.BaseActivity;

/**
 * The foodie leaderboard page. Its rows' taps (app.ui.callbacks.Leaderboard*Listener) open a
 * user's profile, or the signed-in user's own stats, and follow or unfollow a user; the page's
 * list itself is not in the tree.
 */
public class ShowLeaderboard extends BaseActivity {
    /** The signed-in user's id (0 when signed out): that user's own row opens the stats page. */
    public int currentUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.currentUserId = SessionUtils.getUserId();
    }

    /** The leaderboard's rows; their listeners reach the page through it. */
    public class LeaderboardAdapter {
        public final ShowLeaderboard leaderboard = ShowLeaderboard.this;
    }
}
