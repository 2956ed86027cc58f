/*
 * Declares the typed view holder for the location-search activity layout: sixteen final fields,
 * each a view from R.layout.activity_location_search, set once by the constructor from references
 * the subclass supplies. Callers get an instance through the static inflate or bind methods. Each
 * overload without a component argument passes a null component on to its matching overload. That
 * overload hands the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * casts the result. ActivityLocationSearchBindingImpl supplies the view references and the binding
 * logic.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.molecules.ShimmerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract so the layout-specific logic lives in the subclass; the fields are public final, so
 * once built the view references never change.
 */
public abstract class ActivityLocationSearchBinding extends ViewDataBinding {
    public final FrameLayout addAddressContainer;
    public final FrameLayout bottomsheetContainer;
    public final FrameLayout changeLocationContainer;
    public final ConstraintLayout constraintLayout;
    public final ZIconFontTextView crossButton;
    public final FrameLayout crossButtonContainer;
    public final View dimBackground;
    public final FrameLayout dimBackgroundContainer;
    public final View dummyImageView;
    public final FrameLayout mapContainer;
    public final FrameLayout maplessSaveAddressContainer;
    public final ShimmerView maplessShimmerView;
    public final CoordinatorLayout parentLayout;
    public final ImageView questionMark;
    public final FrameLayout saveAddressContainer;
    public final FrameLayout selectLocationContainer;

    /**
     * bindingComponent and localFieldCount go straight to ViewDataBinding; the view arguments are
     * stored by position, so a subclass must pass them in exactly this order or views of the same
     * type would land in the wrong fields.
     */
    public ActivityLocationSearchBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout addAddressContainer, FrameLayout bottomsheetContainer, FrameLayout changeLocationContainer, ConstraintLayout constraintLayout, ZIconFontTextView crossButton, FrameLayout crossButtonContainer, View dimBackground, FrameLayout dimBackgroundContainer, View dummyImageView, FrameLayout mapContainer, FrameLayout maplessSaveAddressContainer, ShimmerView maplessShimmerView, CoordinatorLayout parentLayout, ImageView questionMark, FrameLayout saveAddressContainer, FrameLayout selectLocationContainer) {
        super(bindingComponent, root, localFieldCount);
        this.addAddressContainer = addAddressContainer;
        this.bottomsheetContainer = bottomsheetContainer;
        this.changeLocationContainer = changeLocationContainer;
        this.constraintLayout = constraintLayout;
        this.crossButton = crossButton;
        this.crossButtonContainer = crossButtonContainer;
        this.dimBackground = dimBackground;
        this.dimBackgroundContainer = dimBackgroundContainer;
        this.dummyImageView = dummyImageView;
        this.mapContainer = mapContainer;
        this.maplessSaveAddressContainer = maplessSaveAddressContainer;
        this.maplessShimmerView = maplessShimmerView;
        this.parentLayout = parentLayout;
        this.questionMark = questionMark;
        this.saveAddressContainer = saveAddressContainer;
        this.selectLocationContainer = selectLocationContainer;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters. The null component makes the four-argument overload use the default.
     */
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by id and returns the binding built for its root
        // view, which is then cast to this type.
        return (ActivityLocationSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_search, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
     */
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityLocationSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_search, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityLocationSearchBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityLocationSearchBinding bind(View view, Object component) {
        // The layout id tells the binding library which binding class to build for the given view.
        return (ActivityLocationSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_location_search);
    }
}
