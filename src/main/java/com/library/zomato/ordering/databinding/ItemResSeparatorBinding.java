/*
 * Gives typed access to item_res_separator, exposing its separator view and a SeparatorViewModel
 * variable. inflate goes through ViewDataBinding.inflateInternal and bind through
 * ViewDataBinding.bind, both with a null binding component, and each result is cast to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.search.viewmodels.SeparatorViewModel;
import com.library.zomato.ordering.R;

/**
 * Abstract binding for item_res_separator: the separator line, padded above and below unless its
 * viewmodel turns that padding off.
 */
public abstract class ItemResSeparatorBinding extends ViewDataBinding {

  /**
   * This is the view with id separator, which the implementation finds at index 1 of its bindings.
   */
  @NonNull public final View separator;

  /**
   * Holds the last value given to setViewmodel; it is null until then, and getViewmodel returns it
   * as is.
   */
  @Nullable protected SeparatorViewModel mViewmodel;

  public ItemResSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }

  /**
   * Needs an implementation, which stores the value, observes it and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SeparatorViewModel viewmodel);

  @Nullable
  public SeparatorViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemResSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemResSeparatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_res_separator, root, attachToRoot, null);
  }

  public static ItemResSeparatorBinding bind(@NonNull View view) {
    // The view must be inflated from item_res_separator, because the layout id picks the binding.
    return (ItemResSeparatorBinding) bind(null, view, R.layout.item_res_separator);
  }
}
