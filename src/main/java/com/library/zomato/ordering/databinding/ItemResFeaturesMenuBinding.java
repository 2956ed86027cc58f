/*
 * Gives typed access to the item_res_features_menu layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the caller gets back a binding cast to this type. The short overloads
 * pass a null binding component to the deprecated ones, which are the only places that make the
 * library call.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

/**
 * Abstract binding for item_res_features_menu. Its Impl binds the root view and the views with ids.
 */
public abstract class ItemResFeaturesMenuBinding extends ViewDataBinding {


  /**
   * The layout declares no views with ids, so only the root and the count of observable local
   * fields go up to ViewDataBinding.
   */
  public ItemResFeaturesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemResFeaturesMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_res_features_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent here, so the inflated view is neither attached nor given parent layout
    // parameters.
    return (ItemResFeaturesMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_res_features_menu, null, false, bindingComponent);
  }

  public static ItemResFeaturesMenuBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemResFeaturesMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library's mapper which binding to build, so the view must have been
    // inflated from item_res_features_menu.
    return (ItemResFeaturesMenuBinding)bind(bindingComponent, view, R.layout.item_res_features_menu);
  }
}
