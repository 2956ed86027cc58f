/*
 * Abstract data-binding class for the location_item_location layout: it keeps final references to
 * the row's views plus the bindable LocationItemViewModel, and offers static factories that either
 * inflate the layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.location_item_location,
 * and the data-binding runtime returns the concrete subclass for that layout. The subclass
 * supplies setViewmodel and the logic that pushes view-model values into the views. The
 * non-deprecated overloads forward a null binding component to the deprecated ones.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import location.search.items.LocationItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LocationItemLocationBinding extends ViewDataBinding {
    @NonNull
    public final NitroZSeparator bottomSeparator;
    @NonNull
    public final ZTextView delivers;
    @NonNull
    public final ZTextView distance;
    @NonNull
    public final View dummyView;
    @NonNull
    public final IconFont edit;
    @NonNull
    public final Barrier endBarrier;
    @NonNull
    public final ZIconFontTextView icon;
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    public final ZTextView locationSubtitle;
    @NonNull
    public final ZTextView locationTag;
    @NonNull
    public final ZTextView locationTitle;
    @NonNull
    public final ZProgressView progress;
    /**
     * Written by the subclass's setViewmodel and read back by getViewmodel; stays null until a
     * view model is set.
     */
    @Bindable
    public LocationItemViewModel mViewmodel;

    /**
     * Implementations register for the view model's change notifications and schedule a rebind, so
     * callers only need to set it once per item.
     */
    public abstract void setViewmodel(@Nullable LocationItemViewModel viewmodel);

    /**
     * localFieldCount is the number of observable slots the subclass tracks; the view arguments
     * arrive in the order the subclass takes them from the mapped bindings array.
     */
    public LocationItemLocationBinding(@Nullable Object component, @Nullable View root, int localFieldCount, @NonNull NitroZSeparator bottomSeparator, @NonNull ZTextView delivers, @NonNull ZTextView distance, @NonNull View dummyView, @NonNull IconFont edit, @NonNull Barrier endBarrier, @NonNull ZIconFontTextView icon, @NonNull LinearLayout iconLayout, @NonNull ZTextView locationSubtitle, @NonNull ZTextView locationTag, @NonNull ZTextView locationTitle, @NonNull ZProgressView progress) {
        super(component, root, localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.delivers = delivers;
        this.distance = distance;
        this.dummyView = dummyView;
        this.edit = edit;
        this.endBarrier = endBarrier;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.locationSubtitle = locationSubtitle;
        this.locationTag = locationTag;
        this.locationTitle = locationTitle;
        this.progress = progress;
    }

    @Nullable
    public LocationItemViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @NonNull
    public static LocationItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Forwards null as the binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static LocationItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LocationItemLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_item_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static LocationItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the row's layout parameters are not
        // resolved against any container.
        return (LocationItemLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_item_location, null, false, bindingComponent);
    }

    @NonNull
    public static LocationItemLocationBinding bind(@NonNull View view) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static LocationItemLocationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view comes from location_item_location, since the layout id
        // decides which binding class is built.
        return (LocationItemLocationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.location_item_location);
    }
}
