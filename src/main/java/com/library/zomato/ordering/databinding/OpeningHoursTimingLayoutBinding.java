/*
 * Abstract data-binding class for the opening_hours_timing_layout layout: it keeps final
 * references to the timing and title text views and a bindable TimingViewModel. The static inflate
 * and bind methods all end in ViewDataBinding with R.layout.opening_hours_timing_layout, and the
 * runtime returns the concrete subclass, which implements setData and writes the model into the
 * two views.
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

import app.ui.dialog.TimingViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class OpeningHoursTimingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ZTextView timing;
    @NonNull
    public final ZTextView title;
    @Bindable
    public TimingViewModel mData;

    /**
     * Implementations store the model and schedule a rebind of the two text views.
     */
    public abstract void setData(@Nullable TimingViewModel data);

    public OpeningHoursTimingLayoutBinding(@Nullable Object component, @Nullable View root, int localFieldCount, @NonNull ZTextView timing, @NonNull ZTextView title) {
        super(component, root, localFieldCount);
        this.timing = timing;
        this.title = title;
    }

    @Nullable
    public TimingViewModel getData() {
        return this.mData;
    }

    @NonNull
    public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OpeningHoursTimingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.opening_hours_timing_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static OpeningHoursTimingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching the view anywhere.
        return (OpeningHoursTimingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.opening_hours_timing_layout, null, false, bindingComponent);
    }

    @NonNull
    public static OpeningHoursTimingLayoutBinding bind(@NonNull View view) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static OpeningHoursTimingLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OpeningHoursTimingLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.opening_hours_timing_layout);
    }
}
