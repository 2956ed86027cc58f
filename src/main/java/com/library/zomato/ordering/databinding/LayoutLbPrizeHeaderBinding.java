/*
 * Declares the typed handle to the prize header layout: a linear container with four title and
 * four subtitle text views, each a public final field. Callers get an instance through the static
 * inflate or bind entry points, which all pass layout_lb_prize_header to ViewDataBinding's
 * inflateInternal or bind. The concrete subclass fills every field in its constructor, and no
 * field is reassigned after that, so each one stays valid for the life of the binding.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

/**
 * Binding for the layout_lb_prize_header layout: one field per view with an id, declares no variables.
 */
public abstract class LayoutLbPrizeHeaderBinding extends ViewDataBinding {
    /**
     * Root of the layout. The Impl passes slot 0 of its binding array here, which is the root
     * view.
     */
    public final android.widget.LinearLayout llParentPrizeHeader;
    /**
     * Titles and subtitles are numbered 1 to 4, one pair per prize slot, and the Impl fills each
     * one from its own slot in the binding array.
     */
    public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize1;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize2;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize3;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize4;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize1;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize2;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize3;
    public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize4;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields. The Impl passes 0 because
     * nothing in this layout is observed.
     */
    public LayoutLbPrizeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llParentPrizeHeader, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize1, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize2, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize3, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize4, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize1, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize2, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize3, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llParentPrizeHeader = llParentPrizeHeader;
        this.tvSubtitlePrize1 = tvSubtitlePrize1;
        this.tvSubtitlePrize2 = tvSubtitlePrize2;
        this.tvSubtitlePrize3 = tvSubtitlePrize3;
        this.tvSubtitlePrize4 = tvSubtitlePrize4;
        this.tvTitlePrize1 = tvTitlePrize1;
        this.tvTitlePrize2 = tvTitlePrize2;
        this.tvTitlePrize3 = tvTitlePrize3;
        this.tvTitlePrize4 = tvTitlePrize4;
    }

    /**
     * Delegates with a null component, so the default binding component is used. The root supplies
     * layout params even when attachToRoot is false.
     */
    public static LayoutLbPrizeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the view comes back unattached and its root layout params are
     * not resolved against any container.
     */
    public static LayoutLbPrizeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Every inflate overload ends here or at the two-argument form. Both inflate
     * R.layout.layout_lb_prize_header and return the binding made for it.
     */
    @Deprecated
    public static LayoutLbPrizeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutLbPrizeHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_prize_header, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutLbPrizeHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutLbPrizeHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_prize_header, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static LayoutLbPrizeHeaderBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * The result of ViewDataBinding.bind is cast, so the view must come from
     * layout_lb_prize_header.
     */
    @Deprecated
    public static LayoutLbPrizeHeaderBinding bind(View view, Object component) {
        return (LayoutLbPrizeHeaderBinding) bind(component, view, R.layout.layout_lb_prize_header);
    }
}
