/*
 * Exposes the views of the fragment_leaderboard layout as public final fields and offers static
 * factories that either inflate that layout or bind a view already built from it. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_leaderboard, and the library then returns the concrete binding for that
 * layout. Overloads without a component argument pass null and delegate to the longer forms. Four
 * fields hold nested bindings for included layouts rather than plain views, so the views inside
 * those includes are reached through them.
 */
package com.library.zomato.ordering.databinding;

import com.library.zomato.ordering.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.views.SwipeRefreshLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.utils.stickyScrollView.ui.AdvancedStickyScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract so that FragmentLeaderboardBindingImpl can supply executeBindings and the other
 * ViewDataBinding hooks; this type only stores references and builds instances.
 */
public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
    public final View ivShadowTooltip;
    /**
     * A nested binding rather than a view: invalidating it or running its bindings affects only
     * the views of that included layout.
     */
    public final LayoutLbMonthHeaderBinding llMonthHeader;
    public final LayoutLbPrizeHeaderBinding llPrizeHeader;
    public final TooltipLeaderboardBinding llToolTip;
    public final LinearLayout llTopToolbar;
    public final LayoutLbUserHeaderBinding llUserInfo;
    public final NoContentView ncvLeaderboard;
    public final NitroOverlay overlay;
    public final ZTouchInterceptRecyclerView rvLeaderBoard;
    public final AdvancedStickyScrollView scrollViewParent;
    public final LinearLayout stickyHeaderViews;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ZTag tagLocation;
    public final AppBarLayout toolbarLayout;
    public final ZButton topRightButton;
    public final ZTextView tvScreenSubtitle;
    public final ZTextView tvScreenTitle;

    /**
     * Receives every view already located by the subclass. The third argument goes straight to
     * ViewDataBinding as its local-field count, and FragmentLeaderboardBindingImpl passes 4 there
     * for its four included bindings.
     */
    public FragmentLeaderboardBinding(Object obj, View view, int i, View ivShadowTooltip, LayoutLbMonthHeaderBinding llMonthHeader, LayoutLbPrizeHeaderBinding llPrizeHeader, TooltipLeaderboardBinding llToolTip, LinearLayout llTopToolbar, LayoutLbUserHeaderBinding llUserInfo, NoContentView ncvLeaderboard, NitroOverlay overlay, ZTouchInterceptRecyclerView rvLeaderBoard, AdvancedStickyScrollView scrollViewParent, LinearLayout stickyHeaderViews, SwipeRefreshLayout swipeRefreshLayout, ZTag tagLocation, AppBarLayout toolbarLayout, ZButton topRightButton, ZTextView tvScreenSubtitle, ZTextView tvScreenTitle) {
        super(obj, view, i);
        this.ivShadowTooltip = ivShadowTooltip;
        this.llMonthHeader = llMonthHeader;
        this.llPrizeHeader = llPrizeHeader;
        this.llToolTip = llToolTip;
        this.llTopToolbar = llTopToolbar;
        this.llUserInfo = llUserInfo;
        this.ncvLeaderboard = ncvLeaderboard;
        this.overlay = overlay;
        this.rvLeaderBoard = rvLeaderBoard;
        this.scrollViewParent = scrollViewParent;
        this.stickyHeaderViews = stickyHeaderViews;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tagLocation = tagLocation;
        this.toolbarLayout = toolbarLayout;
        this.topRightButton = topRightButton;
        this.tvScreenSubtitle = tvScreenSubtitle;
        this.tvScreenTitle = tvScreenTitle;
    }

    @Deprecated
    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because the layout id passed here selects the binding class that
        // inflateInternal returns.
        return (FragmentLeaderboardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_leaderboard, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Uses a null parent and no attaching, so the returned root has no parent until the caller
        // adds it.
        return (FragmentLeaderboardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_leaderboard, null, false, obj);
    }

    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument form with a null binding component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static FragmentLeaderboardBinding inflate(LayoutInflater layoutInflater) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument form with a null component, which produces a detached root.
        return inflate(layoutInflater, null);
    }

    public static FragmentLeaderboardBinding bind(View view) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentLeaderboardBinding bind(View view, Object obj) {
        // Builds the binding over an existing hierarchy instead of inflating a new one; the same
        // layout id picks the binding class.
        return (FragmentLeaderboardBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_leaderboard);
    }
}
