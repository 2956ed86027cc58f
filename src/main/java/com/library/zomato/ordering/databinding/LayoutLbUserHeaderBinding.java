/*
 * Exposes the user header layout as public final fields: an image, a tag label, title and subtitle
 * texts, an inner linear layout, a right tag, and two child bindings for the top and bottom
 * included layouts. Static inflate and bind entry points pass layout_lb_user_header to
 * ViewDataBinding and cast the result. The Impl supplies every field in its constructor.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

/**
 * Binding for the layout_lb_user_header layout: one field per view with an id, declares no variables.
 */
public abstract class LayoutLbUserHeaderBinding extends ViewDataBinding {
    public final com.zomato.ui.android.imageViews.ZImageView ivUser;
    public final com.zomato.ui.atomiclib.atom.ZTextView ivUserTag;
    /**
     * These two are child bindings, not views. The included layouts' own fields are reached
     * through them, for example llTopContainer.tvInfoTitle.
     */
    public final LayoutLbUserHeaderBottomBinding llBottomContainer;
    public final LayoutLbUserHeaderTopBinding llTopContainer;
    /**
     * An inner view found by its id. The layout's root is a separate view held by the Impl, not
     * this field.
     */
    public final android.widget.LinearLayout llUserHeader;
    public final com.zomato.ui.atomiclib.atom.ZTextView rightTag;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvUserSubtitle;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvUserTitle;

    /**
     * The Impl passes 2 here, one observed slot for each included binding.
     */
    public LayoutLbUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zomato.ui.android.imageViews.ZImageView ivUser, com.zomato.ui.atomiclib.atom.ZTextView ivUserTag, LayoutLbUserHeaderBottomBinding llBottomContainer, LayoutLbUserHeaderTopBinding llTopContainer, android.widget.LinearLayout llUserHeader, com.zomato.ui.atomiclib.atom.ZTextView rightTag, com.zomato.ui.atomiclib.atom.ZTextView tvUserSubtitle, com.zomato.ui.atomiclib.atom.ZTextView tvUserTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUser = ivUser;
        this.ivUserTag = ivUserTag;
        this.llBottomContainer = llBottomContainer;
        this.llTopContainer = llTopContainer;
        this.llUserHeader = llUserHeader;
        this.rightTag = rightTag;
        this.tvUserSubtitle = tvUserSubtitle;
        this.tvUserTitle = tvUserTitle;
    }

    /**
     * A null component means the default binding component is used.
     */
    public static LayoutLbUserHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent is given, so the view comes back unattached and its root layout params are not
     * applied against a container.
     */
    public static LayoutLbUserHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates R.layout.layout_lb_user_header. Its included layouts are inflated along with it and
     * bound by the Impl.
     */
    @Deprecated
    public static LayoutLbUserHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutLbUserHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_user_header, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutLbUserHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutLbUserHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_user_header, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated.
     */
    public static LayoutLbUserHeaderBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * The cast requires the view to come from layout_lb_user_header.
     */
    @Deprecated
    public static LayoutLbUserHeaderBinding bind(View view, Object component) {
        return (LayoutLbUserHeaderBinding) bind(component, view, R.layout.layout_lb_user_header);
    }
}
