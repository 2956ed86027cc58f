/*
 * Declares the typed binding for the layout_location_header_v2 layout. It keeps final references
 * to nine views of that layout and the AddressEventsContract viewmodel that feeds them. Static
 * inflate and bind methods create a binding or attach one through ViewDataBinding, then cast it to
 * this type. A subclass supplies setViewmodel, which stores a new viewmodel and asks for a rebind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.AddressEventsContract;
import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutLocationHeaderV2Binding extends ViewDataBinding {
    public final Guideline endGuideline;
    public final ZIconFontTextView serviceabilityIcon;
    public final Guideline startGuideline;
    public final ZButton textButtonRightAction;
    public final ZTextView textViewHeader;
    public final ZTextView textViewSubtitle;
    public final ZTextView textViewTitle;
    public final Guideline topGuideline;
    public final ZTextView tvErrorMessage;
    /**
     * Holds the current viewmodel and is null until one is set. setViewmodel in the subclass
     * writes it, and getViewmodel returns it as it stands.
     */
    public AddressEventsContract mViewmodel;

    public abstract void setViewmodel(AddressEventsContract viewmodel);

    public AddressEventsContract getViewmodel() {
        return this.mViewmodel;
    }
    /**
     * The subclass passes views in exactly this parameter order. _localFieldCount is the number of
     * observable slots the superclass reserves for it.
     */
    public LayoutLocationHeaderV2Binding(Object _bindingComponent, View _root, int _localFieldCount, Guideline endGuideline, ZIconFontTextView serviceabilityIcon, Guideline startGuideline, ZButton textButtonRightAction, ZTextView textViewHeader, ZTextView textViewSubtitle, ZTextView textViewTitle, Guideline topGuideline, ZTextView tvErrorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.serviceabilityIcon = serviceabilityIcon;
        this.startGuideline = startGuideline;
        this.textButtonRightAction = textButtonRightAction;
        this.textViewHeader = textViewHeader;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
        this.topGuideline = topGuideline;
        this.tvErrorMessage = tvErrorMessage;
    }
    /**
     * Inflates the layout into root with a null binding component by going through the
     * four-argument overload.
     */
    public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutLocationHeaderV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_header_v2, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, for when the caller adds the root view
     * itself.
     */
    public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater, Object component) {
        return (LayoutLocationHeaderV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_header_v2, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one, passing a null
     * component.
     */
    public static LayoutLocationHeaderV2Binding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static LayoutLocationHeaderV2Binding bind(View view, Object component) {
        return (LayoutLocationHeaderV2Binding)bind(component, view, R.layout.layout_location_header_v2);
    }
}
