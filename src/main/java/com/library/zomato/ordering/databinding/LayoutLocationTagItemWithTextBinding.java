/*
 * Declares the typed binding for a layout that combines an address tag item with a text field. It
 * holds two nested bindings, tagLayout of type LayoutLocationTagItemBinding and textLayout of type
 * ItemAddressFieldBinding, alongside the AddressTagWithTextViewModel variable. Its static bind and
 * inflate overloads all resolve R.layout.layout_location_tag_item_with_text through
 * ViewDataBinding. A subclass must supply setViewmodel and the observed field count.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.address.viewmodel.AddressTagWithTextViewModel;

public abstract class LayoutLocationTagItemWithTextBinding extends ViewDataBinding {
    public final LayoutLocationTagItemBinding tagLayout;
    public final ItemAddressFieldBinding textLayout;
    public AddressTagWithTextViewModel mViewmodel;

    /**
     * The two child bindings are passed in by the subclass and kept here, so callers can reach the
     * inner views and variables directly.
     */
    public LayoutLocationTagItemWithTextBinding(Object obj, View view, int i, LayoutLocationTagItemBinding layoutLocationTagItemBinding, ItemAddressFieldBinding itemAddressFieldBinding) {
        super(obj, view, i);
        this.tagLayout = layoutLocationTagItemBinding;
        this.textLayout = itemAddressFieldBinding;
    }

    /**
     * Delegates with a null binding component.
     */
    public static LayoutLocationTagItemWithTextBinding bind(View view) {
        return bind(view, null);
    }

    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Attaches the inflated root to viewGroup only when z is true.
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item_with_text, viewGroup, z, obj);
    }

    public abstract void setViewmodel(AddressTagWithTextViewModel addressTagWithTextViewModel);

    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutLocationTagItemWithTextBinding bind(View view, Object obj) {
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag_item_with_text);
    }

    @Deprecated
    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching.
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item_with_text, null, false, obj);
    }

    /**
     * Returns the last model passed to setViewmodel, or null before any call.
     */
    public AddressTagWithTextViewModel getViewmodel() {
        return this.mViewmodel;
    }
}
