/*
 * Connects the first tab of the follow screen to its activity: it logs and opens find foodies,
 * runs the activity's empty action, and retitles tab 0 when a count loads. Retitling calls
 * notifyDataSetChanged and then setupWithViewPager again, so the tab layout rebuilds its tabs with
 * the new title.
 */
package app.user.profile.edit;

import app.analytics.AnalyticsEventData;
import app.resources3.ResourceUtils;
import app.binding.ViewPagerTabsBinding;

import com.application.zomato.R;
import com.application.zomato.user.UserFollowActivity;
import com.application.zomato.user.UserFollowFragment;

public class UserFollowFirstTabCallback implements UserFollowFragment.FollowListCallbacks {

    public final UserFollowActivity activity;
    public final UserFollowPagerAdapter adapter;

    public UserFollowFirstTabCallback(UserFollowActivity activity, UserFollowPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onFindFoodiesClicked() {
        // Only this tab logs the find foodies tap before opening it.
        AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
        builder.eventName = "user_network_following";
        builder.var1 = "user_network_page";
        builder.var2 = "tapped_find_foodies";
        builder.var3 = "";
        builder.var4 = "";
        builder.var5 = "button_tap";
        builder.var6 = "";
        builder.send();
        activity.openFindFoodies();
    }

    @Override
    public void onCountLoaded(int followingCount) {
        // The title uses the activity's followingCount field, not the argument, so the field must
        // already hold the count when this runs.
        adapter.getTab(0).title =
                ResourceUtils.getFormattedString(R.string.my_following_tab_title, activity.followingCount);
        adapter.notifyDataSetChanged();
        ViewPagerTabsBinding binding = activity.binding;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onEmptyActionClicked() {
        UserFollowActivity.performEmptyAction(activity);
    }
}
