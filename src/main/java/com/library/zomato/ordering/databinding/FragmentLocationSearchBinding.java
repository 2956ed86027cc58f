/*
 * Holds references to six views of the fragment_location_search layout and offers static factories
 * that inflate that layout or bind an existing view to it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_location_search,
 * and overloads without a component argument pass null. Unlike the leaderboard binding, all fields
 * are plain views with no nested include bindings.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentLocationSearchBinding extends ViewDataBinding {
    /**
     * Typed only as View, so a caller must cast it to use the methods of a subclass.
     */
    public final View header;
    public final ZTextView multiAddressDetectedTag;
    public final FrameLayout progressView;
    public final RecyclerView recyclerView;
    public final VSearchBar searchBar;
    public final NitroZSeparator separator;

    /**
     * Assigns each final field exactly once; the third argument goes to ViewDataBinding as the
     * local-field count, and FragmentLocationSearchBindingImpl passes 0.
     */
    public FragmentLocationSearchBinding(Object obj, View view, int i, View header, ZTextView multiAddressDetectedTag, FrameLayout progressView, RecyclerView recyclerView, VSearchBar searchBar, NitroZSeparator separator) {
        super(obj, view, i);
        this.header = header;
        this.multiAddressDetectedTag = multiAddressDetectedTag;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.separator = separator;
    }

    @Deprecated
    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because the layout id selects the binding class that inflateInternal
        // returns.
        return (FragmentLocationSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_location_search, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Never attaches, because the parent is null and the attach flag is false, so the caller
        // must add the root view itself.
        return (FragmentLocationSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_location_search, null, false, obj);
    }

    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument form, which yields a detached root.
        return inflate(layoutInflater, null);
    }

    public static FragmentLocationSearchBinding bind(View view) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentLocationSearchBinding bind(View view, Object obj) {
        // Binds a hierarchy already inflated from fragment_location_search instead of creating a
        // new one.
        return (FragmentLocationSearchBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_location_search);
    }
}
