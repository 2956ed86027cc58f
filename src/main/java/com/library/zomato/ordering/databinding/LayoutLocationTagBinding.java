/*
 * Declares the typed binding for the location tag layout. It exposes the tag RecyclerView, the
 * delivery title text view and the AddressTagFieldViewModel variable. Its static bind and inflate
 * entry points all resolve R.layout.layout_location_tag through ViewDataBinding.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.address.viewmodel.AddressTagFieldViewModel;

public abstract class LayoutLocationTagBinding extends ViewDataBinding {
    public final RecyclerView tagsRecyclerView;
    public final ZTextView textViewDeliveryTitle;
    public AddressTagFieldViewModel mViewmodel;

    /**
     * The int goes straight to ViewDataBinding as the number of observed local fields, and the
     * subclass supplies its value.
     */
    public LayoutLocationTagBinding(Object obj, View view, int i, RecyclerView recyclerView, ZTextView zTextView) {
        super(obj, view, i);
        this.tagsRecyclerView = recyclerView;
        this.textViewDeliveryTitle = zTextView;
    }

    /**
     * The short overloads pass a null binding component and delegate to the deprecated forms,
     * which do the actual work.
     */
    public static LayoutLocationTagBinding bind(View view) {
        return bind(view, null);
    }

    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal inflates the layout and returns its binding, attaching the root to
        // viewGroup only when z is true.
        return (LayoutLocationTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag, viewGroup, z, obj);
    }

    public abstract void setViewmodel(AddressTagFieldViewModel addressTagFieldViewModel);

    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutLocationTagBinding bind(View view, Object obj) {
        return (LayoutLocationTagBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag);
    }

    @Deprecated
    public static LayoutLocationTagBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching.
        return (LayoutLocationTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag, null, false, obj);
    }

    /**
     * Returns the last view model passed to setViewmodel, or null before any call.
     */
    public AddressTagFieldViewModel getViewmodel() {
        return this.mViewmodel;
    }
}
