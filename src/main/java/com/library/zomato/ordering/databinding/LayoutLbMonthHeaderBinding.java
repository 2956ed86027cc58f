/*
 * Declares the typed binding for layout_lb_month_header, exposing five views found by id: two icon
 * text views, a plain view and two text views. The constructor only stores the views it is handed,
 * and the concrete subclass decides which mapped slot goes to which field. Static inflate
 * overloads end in inflateInternal with this layout's id, and the bind overloads end in the base
 * class bind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

/**
 * Binding for the layout_lb_month_header layout: one field per view with an id, declares no variables.
 */
public abstract class LayoutLbMonthHeaderBinding extends ViewDataBinding {
    public final com.zomato.ui.atomiclib.atom.ZIconFontTextView ivLeft;
    public final com.zomato.ui.atomiclib.atom.ZIconFontTextView ivRight;
    public final android.view.View ivShadow;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvHeaderMonth;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvTitleMonth;

    public LayoutLbMonthHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zomato.ui.atomiclib.atom.ZIconFontTextView ivLeft, com.zomato.ui.atomiclib.atom.ZIconFontTextView ivRight, android.view.View ivShadow, com.zomato.ui.atomiclib.atom.ZTextView tvHeaderMonth, com.zomato.ui.atomiclib.atom.ZTextView tvTitleMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set once here, so callers read views from them instead of
        // looking them up.
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivShadow = ivShadow;
        this.tvHeaderMonth = tvHeaderMonth;
        this.tvTitleMonth = tvTitleMonth;
    }

    public static LayoutLbMonthHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LayoutLbMonthHeaderBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the header root comes back detached and without container layout
        // params.
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutLbMonthHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutLbMonthHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_month_header, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutLbMonthHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutLbMonthHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_month_header, null, false, component);
    }

    public static LayoutLbMonthHeaderBinding bind(View view) {
        // The view must be the root of an inflated layout_lb_month_header for bind to resolve this
        // binding.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutLbMonthHeaderBinding bind(View view, Object component) {
        return (LayoutLbMonthHeaderBinding) bind(component, view, R.layout.layout_lb_month_header);
    }
}
