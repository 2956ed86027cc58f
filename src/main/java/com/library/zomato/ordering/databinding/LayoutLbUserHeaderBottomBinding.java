/*
 * Exposes the bottom part of the user header as public final fields set once in the constructor: a
 * checkbox with its label text, a separator, and the frame that holds them. Static inflate and
 * bind entry points hand layout_lb_user_header_bottom to ViewDataBinding and cast the result.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

/**
 * Binding for the layout_lb_user_header_bottom layout: one field per view with an id, declares no variables.
 */
public abstract class LayoutLbUserHeaderBottomBinding extends ViewDataBinding {
    public final com.zomato.ui.atomiclib.atom.ZCheckBox cbShowMe;
    /**
     * The root frame. The Impl passes slot 0 of its binding array here.
     */
    public final android.widget.FrameLayout flUserBottomContainer;
    public final com.zomato.ui.atomiclib.atom.ZSeparator separator3;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvShowMe;

    /**
     * The Impl passes 0 for _localFieldCount, since nothing in this layout is observed.
     */
    public LayoutLbUserHeaderBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zomato.ui.atomiclib.atom.ZCheckBox cbShowMe, android.widget.FrameLayout flUserBottomContainer, com.zomato.ui.atomiclib.atom.ZSeparator separator3, com.zomato.ui.atomiclib.atom.ZTextView tvShowMe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShowMe = cbShowMe;
        this.flUserBottomContainer = flUserBottomContainer;
        this.separator3 = separator3;
        this.tvShowMe = tvShowMe;
    }

    /**
     * A null component selects the default binding component.
     */
    public static LayoutLbUserHeaderBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent is given, so the view comes back unattached.
     */
    public static LayoutLbUserHeaderBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates R.layout.layout_lb_user_header_bottom and returns its binding.
     */
    @Deprecated
    public static LayoutLbUserHeaderBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutLbUserHeaderBottomBinding>inflateInternal(inflater, R.layout.layout_lb_user_header_bottom, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutLbUserHeaderBottomBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutLbUserHeaderBottomBinding>inflateInternal(inflater, R.layout.layout_lb_user_header_bottom, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, rather than inflating a new one.
     */
    public static LayoutLbUserHeaderBottomBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * The cast requires the view to come from layout_lb_user_header_bottom.
     */
    @Deprecated
    public static LayoutLbUserHeaderBottomBinding bind(View view, Object component) {
        return (LayoutLbUserHeaderBottomBinding) bind(component, view, R.layout.layout_lb_user_header_bottom);
    }
}
