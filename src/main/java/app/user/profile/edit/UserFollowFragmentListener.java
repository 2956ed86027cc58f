/*
 * Holds a fragment for the follow adapter's listener interface and adds no behaviour of its own.
 */
package app.user.profile.edit;

import com.application.zomato.user.UserFollowFragment;
import app.main.core.user.UserFollowAdapter;

public class UserFollowFragmentListener implements UserFollowAdapter.Listener {

    public final UserFollowFragment fragment;

    public UserFollowFragmentListener(UserFollowFragment fragment) {
        this.fragment = fragment;
    }
}
