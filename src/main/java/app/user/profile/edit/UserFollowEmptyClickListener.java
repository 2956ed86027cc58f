/*
 * Routes a tap on the empty-state action to the fragment's list callbacks: a true flag calls
 * onEmptyActionClicked and a false flag calls onFindFoodiesClicked.
 */
package app.user.profile.edit;

import android.view.View;

import com.application.zomato.user.UserFollowFragment;

import userlogin.events.ClickListener;

public class UserFollowEmptyClickListener implements ClickListener {

    public final UserFollowFragment fragment;
    public final boolean isFollowingList;

    public UserFollowEmptyClickListener(UserFollowFragment fragment, boolean isFollowingList) {
        this.fragment = fragment;
        this.isFollowingList = isFollowingList;
    }

    @Override
    public void onClick(View view) {
        // Callbacks are read at click time, so a fragment whose callbacks are null ignores the
        // tap.
        if (isFollowingList) {
            UserFollowFragment.FollowListCallbacks listCallbacks = fragment.callbacks;
            if (listCallbacks != null) {
                listCallbacks.onEmptyActionClicked();
            }
        } else {
            UserFollowFragment.FollowListCallbacks listCallbacks = fragment.callbacks;
            if (listCallbacks != null) {
                listCallbacks.onFindFoodiesClicked();
            }
        }
    }
}
