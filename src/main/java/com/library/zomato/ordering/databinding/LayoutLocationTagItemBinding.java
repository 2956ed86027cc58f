/*
 * Declares the typed binding for a single address tag item, whose only bound view is a
 * ZUKToggleButton. It holds the AddressTagToggleItem variable and provides static bind and inflate
 * helpers for R.layout.layout_location_tag_item.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;

import app.address.viewmodel.AddressTagToggleItem;

public abstract class LayoutLocationTagItemBinding extends ViewDataBinding {
    public final ZUKToggleButton toggleButton;
    public AddressTagToggleItem mViewmodel;

    /**
     * The int is forwarded to ViewDataBinding as the count of observed local fields.
     */
    public LayoutLocationTagItemBinding(Object obj, View view, int i, ZUKToggleButton zUKToggleButton) {
        super(obj, view, i);
        this.toggleButton = zUKToggleButton;
    }

    /**
     * Passes a null binding component on to the deprecated overload.
     */
    public static LayoutLocationTagItemBinding bind(View view) {
        return bind(view, null);
    }

    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates the item layout into viewGroup, attaching it only when z is true, and returns
        // its binding.
        return (LayoutLocationTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item, viewGroup, z, obj);
    }

    public abstract void setViewmodel(AddressTagToggleItem addressTagToggleItem);

    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutLocationTagItemBinding bind(View view, Object obj) {
        // Binds a view already inflated from the tag item layout instead of inflating a new one.
        return (LayoutLocationTagItemBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag_item);
    }

    @Deprecated
    public static LayoutLocationTagItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutLocationTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item, null, false, obj);
    }

    /**
     * Returns the current item model, or null until setViewmodel is called.
     */
    public AddressTagToggleItem getViewmodel() {
        return this.mViewmodel;
    }
}
