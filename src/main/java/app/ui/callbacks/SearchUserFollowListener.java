/*
 * Handles the follow toggle on a search-result user. Signed-out viewers are sent to an activity
 * started for result. Otherwise the stored follow flag is flipped and sent through Disposer, the
 * follower count moves by one, and analytics taps are recorded.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.application.zomato.activities.SearchUser;
import com.application.zomato.data.User;
import com.application.zomato.login.ZomatoActivity;

import app.upload.store.Disposer;
import app.toggle.ToggleStateListener;

public class SearchUserFollowListener implements ToggleStateListener {
    public final SearchUser.UserListAdapter owner;
    public final User user;

    public SearchUserFollowListener(SearchUser.UserListAdapter userListAdapter, User user2) {
        this.owner = userListAdapter;
        this.user = user2;
    }

    @Override
    public void onToggle(boolean z) {
        String str = "follow_foodie";
        // Sign-in state comes from the search screen's currentUserId field, where 0 means signed
        // out.
        if (this.owner.searchUser.currentUserId == 0) {
            Intent createIntent = ZomatoActivity.createIntent(this.owner.searchUser, "SearchUserFollow");
            createIntent.putExtra("REQUEST_CODE", 200);
            this.owner.searchUser.startActivityForResult(createIntent, 200);
        } else if (this.user.getId() != this.owner.searchUser.currentUserId) {
            if (!z) {
                str = "unfollow_foodie";
            }
            if (z) {
                // The value sent is the inverse of the current flag, read before the flag is
                // flipped; z only decides whether the count goes up or down.
                Disposer.updateFollow(this.user.getId(), !this.user.getFollowedByBrowser() ? 1 : 0);
                User userCompact = this.user;
                userCompact.setFollowedByBrowser(!userCompact.getFollowedByBrowser());
                User userCompact2 = this.user;
                userCompact2.setFollowersCount(userCompact2.getFollowersCount() + 1);
            } else {
                Disposer.updateFollow(this.user.getId(), !this.user.getFollowedByBrowser() ? 1 : 0);
                User userCompact3 = this.user;
                userCompact3.setFollowedByBrowser(!userCompact3.getFollowedByBrowser());
                User userCompact4 = this.user;
                userCompact4.setFollowersCount(userCompact4.getFollowersCount() - 1);
                SearchUser.trackButtonTap(this.owner.searchUser, "unfollow_foodie_dialog_confirm", "", "");
            }
        }
        // This event is recorded on every toggle, including the signed-out and own-entry cases,
        // and is follow_foodie unless an unfollow was processed.
        SearchUser.trackButtonTap(this.owner.searchUser, str, "", "");
    }
}
