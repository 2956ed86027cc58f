/*
 * Opens the profile of a tapped search-result user when the id is positive, tagging the source as
 * search, then records the tap along with the row's position.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.SearchUser;
import com.application.zomato.data.User;
import com.application.zomato.user.profile.views.UserProfileActivity;

import userlogin.events.ClickListener;

public class SearchUserClickListener implements ClickListener {
    public final SearchUser.UserListAdapter owner;
    public final int position;
    public final User user;

    public SearchUserClickListener(SearchUser.UserListAdapter userListAdapter, User user2, int i) {
        this.owner = userListAdapter;
        this.user = user2;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        int id = this.user.getId();
        // Non-positive ids are ignored, so nothing opens and nothing is logged.
        if (id > 0) {
            Intent intent = new Intent(this.owner.searchUser, UserProfileActivity.class);
            intent.putExtra("USERID", id);
            intent.putExtra("source", "Search user");
            this.owner.searchUser.startActivity(intent);
            SearchUser searchUser = this.owner.searchUser;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            // The position is logged one-based, so the first row (position 0) is reported as "1".
            sb.append(this.position + 1);
            SearchUser.trackButtonTap(searchUser, "visited_user_profile", "", sb.toString());
        }
    }
}
