/*
 * Declares the binding for location_item_error: a Group, an image, two text views, an
 * ErrorViewModel variable named data, and bind/inflate factories. The non-deprecated overloads
 * forward to the deprecated ones with a null component. Those call ViewDataBinding.bind or
 * inflateInternal for that layout. A concrete subclass implements setData.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

import location.search.items.ErrorViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemErrorBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView noLocationImage;

    @NonNull
    public final ZTextView noLocationSubtitle;

    @NonNull
    public final ZTextView noLocationTitle;

    /**
     * The subclass's setData sets this field. getData returns it, and it is null until set.
     */
    @Bindable
    public ErrorViewModel mData;

    /**
     * i is the local-field count for ViewDataBinding; the concrete subclass passes 1, for data.
     */
    public LocationItemErrorBinding(Object obj, View view, int i, Group group, ImageView noLocationImage, ZTextView noLocationSubtitle, ZTextView noLocationTitle) {
        super(obj, view, i);
        this.group = group;
        this.noLocationImage = noLocationImage;
        this.noLocationSubtitle = noLocationSubtitle;
        this.noLocationTitle = noLocationTitle;
    }

    @NonNull
    public static LocationItemErrorBinding bind(@NonNull View view) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LocationItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Nullable
    public ErrorViewModel getData() {
        return this.mData;
    }

    public abstract void setData(@Nullable ErrorViewModel data);

    @Deprecated
    public static LocationItemErrorBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the binding for a view expected to be the root of location_item_error.
        return (LocationItemErrorBinding) ViewDataBinding.bind(obj, view, R.layout.location_item_error);
    }

    @NonNull
    @Deprecated
    public static LocationItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LocationItemErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_error, viewGroup, z, obj);
    }

    @NonNull
    public static LocationItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static LocationItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Nothing is attached, so the caller places the root.
        return (LocationItemErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_error, null, false, obj);
    }
}
