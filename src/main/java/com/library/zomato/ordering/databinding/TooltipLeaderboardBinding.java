/*
 * Abstract binding for the tooltip_leaderboard layout, exposing its five views as public final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.tooltip_leaderboard, and bind wraps a view that was already inflated from that layout.
 * A concrete subclass supplies the views to the constructor.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class TooltipLeaderboardBinding extends ViewDataBinding {
    public final android.widget.FrameLayout bottomContainer;
    public final com.zomato.ui.atomiclib.atom.ZTextView bottomContainerText;
    public final androidx.constraintlayout.widget.ConstraintLayout parentTooltip;
    public final com.zomato.ui.android.imageViews.ZImageView triangleViewAbove;
    public final com.zomato.ui.android.imageViews.ZImageView triangleViewBelow;

    /**
     * Each field is assigned once here; _localFieldCount tells the base class how many observable
     * local fields the subclass tracks.
     */
    public TooltipLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout bottomContainer, com.zomato.ui.atomiclib.atom.ZTextView bottomContainerText, androidx.constraintlayout.widget.ConstraintLayout parentTooltip, com.zomato.ui.android.imageViews.ZImageView triangleViewAbove, com.zomato.ui.android.imageViews.ZImageView triangleViewBelow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.bottomContainerText = bottomContainerText;
        this.parentTooltip = parentTooltip;
        this.triangleViewAbove = triangleViewAbove;
        this.triangleViewBelow = triangleViewBelow;
    }
    /**
     * Passes null as the component; attachToRoot keeps LayoutInflater's meaning and adds the view
     * to root only when true.
     */
    public static TooltipLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates with no parent, so the root view's layout params are not resolved against any
     * container.
     */
    public static TooltipLeaderboardBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static TooltipLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding registered for that layout
        // id.
        return androidx.databinding.ViewDataBinding.<TooltipLeaderboardBinding>inflateInternal(inflater, R.layout.tooltip_leaderboard, root, attachToRoot, component);
    }
    @Deprecated
    public static TooltipLeaderboardBinding inflate(LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<TooltipLeaderboardBinding>inflateInternal(inflater, R.layout.tooltip_leaderboard, null, false, component);
    }
    /**
     * Takes a view already inflated from tooltip_leaderboard; the lookup by layout id below
     * chooses the binding class.
     */
    public static TooltipLeaderboardBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static TooltipLeaderboardBinding bind(View view, Object component) {
        return (TooltipLeaderboardBinding)bind(component, view, R.layout.tooltip_leaderboard);
    }
}
