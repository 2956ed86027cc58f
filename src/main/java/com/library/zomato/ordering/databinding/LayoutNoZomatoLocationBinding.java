/*
 * Declares the two text views and the viewmodel slot of the no-location layout, which the Impl
 * class fills in. It also offers static helpers that inflate that layout or bind an existing view
 * to it. Both helpers go through ViewDataBinding, so the object returned is the layout's concrete
 * binding, cast to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.AddressLocationContract;
import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Abstract binding for layout_no_zomato_location, the no-location state of the confirm-location
 * sheet. It shares the sheet's viewmodel.
 */
public abstract class LayoutNoZomatoLocationBinding extends ViewDataBinding {

  @NonNull public final ZTextView noLocationSubtitle;
  @NonNull public final ZTextView noLocationTitle;

  /**
   * Written by the Impl's setViewmodel and read back by getViewmodel. It stays null until a
   * viewmodel is set.
   */
  @Nullable protected AddressLocationContract mViewmodel;

  public LayoutNoZomatoLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ZTextView noLocationSubtitle
      , ZTextView noLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noLocationSubtitle = noLocationSubtitle;
    this.noLocationTitle = noLocationTitle;
  }

  public abstract void setViewmodel(@Nullable AddressLocationContract viewmodel);

  @Nullable
  public AddressLocationContract getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutNoZomatoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. The binding is returned either
    // way.
    return (LayoutNoZomatoLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_zomato_location, root, attachToRoot, null);
  }

  public static LayoutNoZomatoLocationBinding bind(@NonNull View view) {
    // The view passed in has to be the root of this layout for the cast to this binding type to
    // succeed.
    return (LayoutNoZomatoLocationBinding)bind(null, view, R.layout.layout_no_zomato_location);
  }
}
