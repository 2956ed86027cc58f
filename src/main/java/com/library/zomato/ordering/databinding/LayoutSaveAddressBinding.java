/*
 * Exposes the views of the save-address layout as typed final fields and holds the bound
 * AddressSearchContract view model. Each inflate and bind overload ends in a ViewDataBinding call
 * keyed by R.layout.layout_save_address and casts the result, so the object returned is the
 * subclass instance the binding library creates for that layout. Callers inflate or bind first and
 * then pass a model to setViewmodel, which LayoutSaveAddressBindingImpl implements. getViewmodel
 * reads back the same field.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.viewmodel.AddressSearchContract;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract because all update logic, setViewmodel and executeBindings included, lives in the
 * subclass; this class only keeps references.
 */
public abstract class LayoutSaveAddressBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned. The names follow
     * the view ids, with seperator kept as spelled.
     */
    @NonNull
    public final RelativeLayout buttonLayout;
    @NonNull
    public final ZButton buttonSaveAddress;
    @NonNull
    public final View header;
    @NonNull
    public final FrameLayout mainLayout;
    @NonNull
    public final LinearLayout maplessToolbar;
    @NonNull
    public final ZIconFontTextView maplessToolbarClose;
    @NonNull
    public final ZTextView maplessToolbarText;
    @NonNull
    public final ZProgressView progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout relativeLayout;
    @NonNull
    public final NitroZSeparator seperator;
    @Bindable
    public AddressSearchContract mViewmodel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes the observed-field slots; the
     * subclass passes 2. Every view argument is already looked up by the subclass, so nothing is
     * created here.
     */
    public LayoutSaveAddressBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout buttonLayout, ZButton buttonSaveAddress, View header, FrameLayout mainLayout, LinearLayout maplessToolbar, ZIconFontTextView maplessToolbarClose, ZTextView maplessToolbarText, ZProgressView progress, RecyclerView recyclerView, LinearLayout relativeLayout, NitroZSeparator seperator) {
        super(bindingComponent, view, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.buttonSaveAddress = buttonSaveAddress;
        this.header = header;
        this.mainLayout = mainLayout;
        this.maplessToolbar = maplessToolbar;
        this.maplessToolbarClose = maplessToolbarClose;
        this.maplessToolbarText = maplessToolbarText;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.seperator = seperator;
    }

    /**
     * Forwards to the four-argument overload with a null component object.
     */
    public static LayoutSaveAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Implemented in LayoutSaveAddressBindingImpl, which also sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setViewmodel(@Nullable AddressSearchContract addressSearchContract);

    /**
     * Inflates with no parent and without attaching, by way of the two-argument overload.
     */
    @NonNull
    public static LayoutSaveAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * Binds a view that is already inflated; the cast relies on the library returning this
     * layout's binding type.
     */
    @Deprecated
    public static LayoutSaveAddressBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutSaveAddressBinding) ViewDataBinding.bind(obj, view, R.layout.layout_save_address);
    }

    /**
     * All parent-aware inflation ends here; the layout id decides which binding class the library
     * builds.
     */
    @Deprecated
    public static LayoutSaveAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (LayoutSaveAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_save_address, viewGroup, attachToParent, obj);
    }

    /**
     * Same as bind(view, null), after the default-component read.
     */
    public static LayoutSaveAddressBinding bind(@NonNull View view) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Equivalent to the four-argument form with no parent and attachToParent false.
     */
    @Deprecated
    public static LayoutSaveAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutSaveAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_save_address, null, false, obj);
    }

    /**
     * Returns whatever setViewmodel last stored, or null before any call.
     */
    @Nullable
    public AddressSearchContract getViewmodel() {
        return this.mViewmodel;
    }
}
