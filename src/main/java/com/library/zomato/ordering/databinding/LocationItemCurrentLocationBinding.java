/*
 * Declares the binding for the location_item_current_location layout: the three views it exposes,
 * a CurrentLocationViewModel variable and factory methods. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and a null binding component. A
 * concrete subclass supplies setViewmodel and the actual view updates.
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
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import location.search.items.CurrentLocationViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemCurrentLocationBinding extends ViewDataBinding {

    @NonNull
    public final ZIconFontTextView locationIcon;

    @NonNull
    public final ZTextView locationItem;

    @NonNull
    public final ZTextView locationSubtitle;

    /**
     * The subclass's setViewmodel stores this field before requesting a rebind. getViewmodel
     * returns it as is, so it is null until a viewmodel is set.
     */
    @Bindable
    public CurrentLocationViewModel mViewmodel;

    /**
     * i is the count of observable locals that ViewDataBinding tracks. The concrete subclass
     * passes 1, for the viewmodel.
     */
    public LocationItemCurrentLocationBinding(Object obj, View view, int i, ZIconFontTextView locationIcon, ZTextView locationItem, ZTextView locationSubtitle) {
        super(obj, view, i);
        this.locationIcon = locationIcon;
        this.locationItem = locationItem;
        this.locationSubtitle = locationSubtitle;
    }

    @NonNull
    public static LocationItemCurrentLocationBinding bind(@NonNull View view) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LocationItemCurrentLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Nullable
    public CurrentLocationViewModel getViewmodel() {
        return this.mViewmodel;
    }

    public abstract void setViewmodel(@Nullable CurrentLocationViewModel viewmodel);

    @Deprecated
    public static LocationItemCurrentLocationBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view should be the root of a location_item_current_location inflation, and the
        // returned binding is cast to this type.
        return (LocationItemCurrentLocationBinding) ViewDataBinding.bind(obj, view, R.layout.location_item_current_location);
    }

    @NonNull
    @Deprecated
    public static LocationItemCurrentLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LocationItemCurrentLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location, viewGroup, z, obj);
    }

    @NonNull
    public static LocationItemCurrentLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static LocationItemCurrentLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // hierarchy itself.
        return (LocationItemCurrentLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location, null, false, obj);
    }
}
