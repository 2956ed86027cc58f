/*
 * Shows a user's followers and following as swipeable tabs, plus mutual followers when viewing
 * another user. onCreate reads the counts and the initially selected state from the launching
 * intent. It then builds one UserFollowFragment per tab, each given the intent extras with a type
 * (1, 2 or 3) and a callback tied to the shared pager adapter, and binds the tab strip to the
 * pager. The static helpers share the profile link and open suggested foodies. Clicks delivered to
 * the activity open friend finding, or login first when signed out.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.activities.SearchUser;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.zomato.ui.android.toolbar.ZToolBar;

import app.ui.utils.AppUiHelpers;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.ui.pageheader.PageHeaderViewModel;
import app.ui.base.BaseActivity2;
import app.ui.base.BaseActivity3;
import app.lib.ui.common.screens.ToolbarClickHandler;
import app.lib.ui.common.tabs.TabItem;
import app.binding.ViewPagerTabsBinding;
import app.cache.LoginUtils;
import app.user.profile.edit.UserFollowFirstTabCallback;
import app.user.profile.edit.UserFollowPageListener;
import app.user.profile.edit.UserFollowPagerAdapter;
import app.user.profile.edit.UserFollowSecondTabCallback;
import app.user.profile.edit.UserFollowThirdTabCallback;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import java.util.Objects;

public class UserFollowActivity extends BaseActivity3 implements View.OnClickListener {
    public static final int DEFAULT_TAB = 0;
    public ViewPagerTabsBinding binding;
    /**
     * Each of the three counts stays -1 until onCreate finds extras; once extras exist, a missing
     * count becomes 0.
     */
    public int followersCount = -1;
    public int followingCount = -1;
    public int initialSelectedState;
    public int mutualFollowersCount = -1;

    /**
     * Builds the share text from the localized prompt and the profile link, and appends the USERID
     * extra (0 if absent) only when the intent has extras. The user then picks the app to share
     * with.
     */
    public static void shareProfile(UserFollowActivity userFollowActivity) {
        Objects.requireNonNull(userFollowActivity);
        String shareText = AppUiHelpers.concatStrings(ResourceUtils.string(R.string.want_to_follow_user), "https://profiles.example/u/");
        Intent intent = userFollowActivity.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                shareText = AppUiHelpers.createBuilderWith(shareText).append(extras.getInt("USERID", 0)).toString();
            }
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
        userFollowActivity.startActivity(Intent.createChooser(shareIntent, ResourceUtils.string(R.string.share_profile_on)));
    }

    /**
     * Each call starts from the intent's extras when there are any and adds type to that bundle;
     * with no extras the bundle holds only type.
     */
    public final Bundle getTabArgs(int type) {
        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
        }
        bundle.putInt("type", type);
        return bundle;
    }

    /**
     * Signed-out users are sent to login, tagged with a source label, instead of to the friend
     * finder.
     */
    public final void openFindFriends() {
        if (LoginUtils.isLoggedIn()) {
            startActivity(new Intent(this, NitroFindFriendsActivity.class));
        } else {
            LoginUtils.openLogin(false, this, "UserFollowFindFriends");
        }
    }

    /** Opens the search for foodies by name. */
    public final void openFindFoodies() {
        startActivity(new Intent(this, SearchUser.class));
    }

    /**
     * An empty list's action: the foodies suggested to follow (the follow list page of type 4) for
     * the user whose lists these are.
     */
    public static void performEmptyAction(UserFollowActivity userFollowActivity) {
        Intent intent = new Intent(userFollowActivity, FoodiesFollowActivity.class);
        intent.putExtra("type", 4);
        // When the extras have no USERID, the signed-in user's id is used.
        intent.putExtra("USERID", userFollowActivity.getTabArgs(4).getInt("USERID", PrefsHelper.getUserId()));
        userFollowActivity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        openFindFriends();
    }

    @Override
    public void onCreate(Bundle bundle) {
        String userName;
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.view_pager_tabs);
        // Without extras the name is null, and an empty user_name behaves the same: the header
        // falls back to the generic user label.
        if (getIntent() == null || getIntent().getExtras() == null) {
            userName = null;
        } else {
            userName = getIntent().getExtras().getString("user_name", "");
        }
        this.binding.setViewModel(new PageHeaderViewModel(TextUtils.isEmpty(userName) ? ResourceUtils.string(R.string.user) : userName, "", ""));
        String title = ResourceUtils.string(R.string.follow);
        ActionBar actionBar = getSupportActionBar();
        // The custom toolbar is installed only when an action bar exists. It replaces the default
        // up arrow, and elevation 0 drops the bar's shadow.
        if (actionBar != null) {
            ToolbarClickHandler clickHandler = new ToolbarClickHandler(this);
            actionBar.setDisplayHomeAsUpEnabled(false);
            ZToolBar toolBar = createToolbar("", title, this, true, 0, true, clickHandler);
            BaseActivity2.applyToolbarStyle(toolBar);
            actionBar.setCustomView(toolBar);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setElevation(0.0f);
            setZToolBar(toolBar);
        }
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            Bundle extras = getIntent().getExtras();
            this.followersCount = extras.getInt("followers_count", 0);
            this.followingCount = extras.getInt("following_count", 0);
            this.mutualFollowersCount = extras.getInt("mutual_followers_count", 0);
            this.initialSelectedState = extras.getInt("initial_selected_state", 0);
        }
        // Keeps one page on each side of the current one alive, so neighbouring tabs keep their
        // loaded lists while swiping.
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.viewPager.addOnPageChangeListener(new UserFollowPageListener(this));
        this.binding.viewPager.setSwipeable(true);
        UserFollowPagerAdapter userFollowPagerAdapter = new UserFollowPagerAdapter(getSupportFragmentManager());
        // Fragments and tab titles are appended in the same order, so index i of each list matches
        // page i. Each title shows the count from the intent, which is -1 when there were no
        // extras.
        UserFollowFragment followersFragment = UserFollowFragment.newInstance(getTabArgs(1), new UserFollowFirstTabCallback(this, userFollowPagerAdapter));
        TabItem followersTab = new TabItem(ResourceUtils.formatString(R.string.followers, this.followersCount), "", "");
        userFollowPagerAdapter.fragments.add(followersFragment);
        userFollowPagerAdapter.tabs.add(followersTab);
        UserFollowFragment followingFragment = UserFollowFragment.newInstance(getTabArgs(2), new UserFollowSecondTabCallback(this, userFollowPagerAdapter));
        TabItem followingTab = new TabItem(ResourceUtils.formatString(R.string.following, this.followingCount), "", "");
        userFollowPagerAdapter.fragments.add(followingFragment);
        userFollowPagerAdapter.tabs.add(followingTab);
        // getTabArgs(3) is used here only to read USERID, which is 0 when absent. For example,
        // viewing user 42 while signed in as user 7 with 3 mutual followers adds a third tab; a
        // count of 0 adds none.
        int profileUserId = getTabArgs(3).getInt("USERID", 0);
        // Mutual followers are only shown on someone else's profile
        if (PrefsHelper.getUserId() != profileUserId && this.mutualFollowersCount > 0) {
            UserFollowFragment mutualFragment = UserFollowFragment.newInstance(getTabArgs(3), new UserFollowThirdTabCallback(this, userFollowPagerAdapter));
            TabItem mutualTab = new TabItem(ResourceUtils.formatString(R.string.mutual_followers, this.mutualFollowersCount), "", "");
            userFollowPagerAdapter.fragments.add(mutualFragment);
            userFollowPagerAdapter.tabs.add(mutualTab);
        }
        this.binding.viewPager.setAdapter(userFollowPagerAdapter);
        ViewPagerTabsBinding viewPagerTabsBinding = this.binding;
        viewPagerTabsBinding.tabLayout.setupWithViewPager(viewPagerTabsBinding.viewPager);
        // A state of 1 or 2 selects that tab index; 0 or any other value keeps the first tab.
        int selectedState = this.initialSelectedState;
        int selectedTab = DEFAULT_TAB;
        if (selectedState != 0) {
            if (selectedState == 1) {
                selectedTab = 1;
            } else if (selectedState == 2) {
                selectedTab = 2;
            }
        }
        this.binding.viewPager.setCurrentItem(selectedTab, true);
    }
}
