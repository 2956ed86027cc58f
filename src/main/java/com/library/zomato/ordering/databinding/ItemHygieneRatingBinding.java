/*
 * Declares the binding for the item_hygiene_rating layout. It holds the HygieneRatingViewModel in
 * mVm and leaves setVm to the concrete subclass. The static bind and inflate helpers all end in
 * ViewDataBinding.bind or inflateInternal with that layout id, and the overloads without a
 * component argument pass null for it.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.ui.hygiene.HygieneRatingViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemHygieneRatingBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass in setVm and returned by getVm. It is null until a view model is
     * assigned.
     */
    public HygieneRatingViewModel mVm;

    public ItemHygieneRatingBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Deprecated
    public static ItemHygieneRatingBinding bind(View view, Object obj) {
        // The cast assumes the view is the root of item_hygiene_rating.
        return (ItemHygieneRatingBinding) ViewDataBinding.bind(obj, view, R.layout.item_hygiene_rating);
    }

    public static ItemHygieneRatingBinding bind(View view) {
        DataBindingComponent holder = DataBindingUtil.getDefaultComponent();
        // Forwards to the deprecated overload with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ItemHygieneRatingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemHygieneRatingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_hygiene_rating, viewGroup, z, obj);
    }

    public static ItemHygieneRatingBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent holder = DataBindingUtil.getDefaultComponent();
        // Two arguments resolve to the (LayoutInflater, Object) overload below, so this inflates
        // with no parent and without attaching.
        return inflate(layoutInflater, null);
    }

    public HygieneRatingViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(HygieneRatingViewModel vm);

    public static ItemHygieneRatingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent holder = DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated root is added to viewGroup. The component is
        // passed as null.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ItemHygieneRatingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemHygieneRatingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_hygiene_rating, null, false, obj);
    }
}
