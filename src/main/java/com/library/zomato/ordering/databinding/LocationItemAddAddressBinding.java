/*
 * Binds the add-address location item layout, which has one text view, to an AddAddressViewModel.
 * The class stores the view and the view model field and leaves setViewmodel abstract for a
 * subclass. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.location_item_add_address and casts the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

import location.search.items.AddAddressViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemAddAddressBinding extends ViewDataBinding {
    /**
     * The single view field, set once by the constructor.
     */
    @NonNull
    public final ZTextView locationItem;
    /**
     * Observable property of the binding, null until setViewmodel stores a model.
     */
    @Bindable
    public AddAddressViewModel mViewmodel;

    /**
     * localFieldCount comes from the subclass and sizes its observed-field slots.
     */
    public LocationItemAddAddressBinding(Object bindingComponent, View view, int localFieldCount, ZTextView locationItem) {
        super(bindingComponent, view, localFieldCount);
        this.locationItem = locationItem;
    }

    /**
     * Forwards to the four-argument overload with a null component object.
     */
    public static LocationItemAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * A subclass supplies the body, which is expected to store the model in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable AddAddressViewModel addAddressItemViewModel);

    /**
     * Inflates with no parent and without attaching, through the two-argument overload.
     */
    @NonNull
    public static LocationItemAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * Binds an already inflated view; the cast relies on the library returning this layout's
     * binding.
     */
    @Deprecated
    public static LocationItemAddAddressBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LocationItemAddAddressBinding) ViewDataBinding.bind(obj, view, R.layout.location_item_add_address);
    }

    /**
     * Every parent-aware inflate ends here; the layout id decides the binding class.
     */
    @Deprecated
    public static LocationItemAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (LocationItemAddAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_add_address, viewGroup, attachToParent, obj);
    }

    /**
     * Same as bind(view, null), after the default-component read.
     */
    public static LocationItemAddAddressBinding bind(@NonNull View view) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Equivalent to the four-argument form with a null parent and attachToParent false.
     */
    @Deprecated
    public static LocationItemAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LocationItemAddAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_add_address, null, false, obj);
    }

    /**
     * Returns the last stored model, or null before any setViewmodel.
     */
    @Nullable
    public AddAddressViewModel getViewmodel() {
        return this.mViewmodel;
    }
}
