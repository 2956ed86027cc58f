/*
 * Gives typed access to the item_sponsored_res layout. Each inflate overload calls
 * ViewDataBinding.inflateInternal and each bind overload calls ViewDataBinding.bind with
 * R.layout.item_sponsored_res, and the returned binding is cast to this type. Overloads without a
 * binding component hand null to the deprecated ones, which perform the library call.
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
 * Abstract binding for item_sponsored_res. Its Impl binds the root view and the views with ids.
 */
public abstract class ItemSponsoredResBinding extends ViewDataBinding {


  /**
   * Holds no view fields, so the root and local field count go straight to ViewDataBinding.
   */
  public ItemSponsoredResBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSponsoredResBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sponsored_res, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSponsoredResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the view is neither attached nor given parent layout parameters.
    return (ItemSponsoredResBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sponsored_res, null, false, bindingComponent);
  }

  public static ItemSponsoredResBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemSponsoredResBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id chooses the binding, so the view must be one inflated from item_sponsored_res.
    return (ItemSponsoredResBinding)bind(bindingComponent, view, R.layout.item_sponsored_res);
  }
}
