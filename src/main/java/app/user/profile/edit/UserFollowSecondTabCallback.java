/*
 * Connects the second tab of the follow screen to its activity: find foodies opens without
 * tracking, the empty action defers to the activity, and a loaded count retitles tab 1.
 */
package app.user.profile.edit;

import app.resources3.ResourceUtils;
import app.binding.ViewPagerTabsBinding;

import com.application.zomato.R;
import com.application.zomato.user.UserFollowActivity;
import com.application.zomato.user.UserFollowFragment;

public class UserFollowSecondTabCallback implements UserFollowFragment.FollowListCallbacks {

    public final UserFollowActivity activity;
    public final UserFollowPagerAdapter adapter;

    public UserFollowSecondTabCallback(UserFollowActivity activity, UserFollowPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onFindFoodiesClicked() {
        activity.openFindFoodies();
    }

    @Override
    public void onCountLoaded(int followersCount) {
        // Unlike the first tab, the title uses the passed count, e.g. 12 formatted into
        // related_reviews_title. Notifying the adapter and setting the tab layout up again
        // rebuilds the tabs so the new title shows.
        adapter.getTab(1).title =
                ResourceUtils.getFormattedString(R.string.related_reviews_title, followersCount);
        adapter.notifyDataSetChanged();
        ViewPagerTabsBinding binding = activity.binding;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onEmptyActionClicked() {
        UserFollowActivity.performEmptyAction(activity);
    }
}
