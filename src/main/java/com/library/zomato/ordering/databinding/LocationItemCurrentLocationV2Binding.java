/*
 * Declares the binding for location_item_current_location_v2: five exposed views, a
 * CurrentLocationViewHolder variable and bind/inflate factories. The convenience overloads pass a
 * null binding component to deprecated ones. Those call ViewDataBinding.bind or inflateInternal
 * with the v2 layout id. A concrete subclass implements setViewmodel.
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
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import location.search.items.CurrentLocationViewHolder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemCurrentLocationV2Binding extends ViewDataBinding {

    @NonNull
    public final ZIconFontTextView locationIcon;

    @NonNull
    public final ZTextView locationItem;

    @NonNull
    public final ZTextView locationSubtitle;

    /**
     * Holds whatever the subclass's setViewmodel stored. getViewmodel returns it, and it is null
     * before the first call.
     */
    @Bindable
    public CurrentLocationViewHolder mViewmodel;

    @NonNull
    public final ZIconFontTextView nextIcon;

    @NonNull
    public final NitroZSeparator seperator;

    /**
     * i is the local-field count handed to ViewDataBinding; the concrete subclass passes 1. The
     * views arrive already located inside the inflated layout.
     */
    public LocationItemCurrentLocationV2Binding(Object obj, View view, int i, ZIconFontTextView locationIcon, ZTextView locationItem, ZTextView locationSubtitle, ZIconFontTextView nextIcon, NitroZSeparator seperator) {
        super(obj, view, i);
        this.locationIcon = locationIcon;
        this.locationItem = locationItem;
        this.locationSubtitle = locationSubtitle;
        this.nextIcon = nextIcon;
        this.seperator = seperator;
    }

    @NonNull
    public static LocationItemCurrentLocationV2Binding bind(@NonNull View view) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LocationItemCurrentLocationV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Nullable
    public CurrentLocationViewHolder getViewmodel() {
        return this.mViewmodel;
    }

    public abstract void setViewmodel(@Nullable CurrentLocationViewHolder viewmodel);

    @Deprecated
    public static LocationItemCurrentLocationV2Binding bind(@NonNull View view, @Nullable Object obj) {
        // Expects a view inflated from location_item_current_location_v2 and casts the binding
        // returned for it.
        return (LocationItemCurrentLocationV2Binding) ViewDataBinding.bind(obj, view, R.layout.location_item_current_location_v2);
    }

    @NonNull
    @Deprecated
    public static LocationItemCurrentLocationV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LocationItemCurrentLocationV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location_v2, viewGroup, z, obj);
    }

    @NonNull
    public static LocationItemCurrentLocationV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with a null parent and no attachment.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static LocationItemCurrentLocationV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent given, nothing is attached, and the caller is responsible for placing the
        // returned root.
        return (LocationItemCurrentLocationV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location_v2, null, false, obj);
    }
}
