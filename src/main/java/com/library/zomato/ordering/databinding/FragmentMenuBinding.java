/*
 * Exposes the single RecyclerView of the fragment_menu layout and supplies static inflate and bind
 * factories for it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_menu, and the overloads that lack a component argument forward null.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentMenuBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Stores the one view located by the subclass; the third argument goes straight to
     * ViewDataBinding as the local-field count.
     */
    public FragmentMenuBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The layout id selects the binding class, which makes the cast valid.
        return (FragmentMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Uses no parent and no attaching, so the returned root stays detached until the caller
        // adds it.
        return (FragmentMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu, null, false, obj);
    }

    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static FragmentMenuBinding bind(View view) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentMenuBinding bind(View view, Object obj) {
        // Binds an existing hierarchy built from fragment_menu instead of inflating a new one.
        return (FragmentMenuBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_menu);
    }
}
