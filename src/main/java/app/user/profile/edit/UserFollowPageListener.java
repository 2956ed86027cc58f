/*
 * Reacts to page selection in the follow screen's view pager by moving that pager to the selected
 * page with smooth scrolling; scroll events are ignored.
 */
package app.user.profile.edit;

import androidx.viewpager.widget.ViewPager;

import com.application.zomato.user.UserFollowActivity;

public class UserFollowPageListener implements ViewPager.OnPageChangeListener {

    public final UserFollowActivity activity;

    public UserFollowPageListener(UserFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        activity.binding.viewPager.setCurrentItem(position, true);
    }
}
