/*
 * Exposes the top part of the user header as public final fields set once: a constraint layout
 * root holding a right image, a separator, and info title and subtitle texts. Static inflate and
 * bind overloads pass layout_lb_user_header_top to ViewDataBinding and cast the result. The user
 * header binding reaches these fields through its llTopContainer field.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

/**
 * Binding for the layout_lb_user_header_top layout: one field per view with an id, declares no variables.
 */
public abstract class LayoutLbUserHeaderTopBinding extends ViewDataBinding {
    /**
     * Root of the layout, filled from slot 0 of the Impl's binding array.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clUserTopContainer;
    public final com.zomato.ui.android.imageViews.ZImageView ivRight;
    public final com.zomato.ui.atomiclib.atom.ZSeparator separator1;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvInfoSubtitle;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvInfoTitle;

    /**
     * The Impl passes 0 for _localFieldCount, since nothing here is observed.
     */
    public LayoutLbUserHeaderTopBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clUserTopContainer, com.zomato.ui.android.imageViews.ZImageView ivRight, com.zomato.ui.atomiclib.atom.ZSeparator separator1, com.zomato.ui.atomiclib.atom.ZTextView tvInfoSubtitle, com.zomato.ui.atomiclib.atom.ZTextView tvInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clUserTopContainer = clUserTopContainer;
        this.ivRight = ivRight;
        this.separator1 = separator1;
        this.tvInfoSubtitle = tvInfoSubtitle;
        this.tvInfoTitle = tvInfoTitle;
    }

    /**
     * A null component selects the default binding component.
     */
    public static LayoutLbUserHeaderTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent is given, so the view comes back unattached and its root params are not applied.
     */
    public static LayoutLbUserHeaderTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates R.layout.layout_lb_user_header_top and returns its binding.
     */
    @Deprecated
    public static LayoutLbUserHeaderTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutLbUserHeaderTopBinding>inflateInternal(inflater, R.layout.layout_lb_user_header_top, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutLbUserHeaderTopBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutLbUserHeaderTopBinding>inflateInternal(inflater, R.layout.layout_lb_user_header_top, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static LayoutLbUserHeaderTopBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * The cast requires the view to come from layout_lb_user_header_top.
     */
    @Deprecated
    public static LayoutLbUserHeaderTopBinding bind(View view, Object component) {
        return (LayoutLbUserHeaderTopBinding) bind(component, view, R.layout.layout_lb_user_header_top);
    }
}
