/*
 * Gives typed access to the layout_add_address layout. The inflate overloads lead to
 * ViewDataBinding.inflateInternal and the bind overloads lead to ViewDataBinding.bind, both with
 * R.layout.layout_add_address, and the result is cast to this type. The overloads without a
 * binding component pass null to the deprecated ones, which make the call.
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
 * Abstract binding for layout_add_address. Its Impl binds the root view and the views with ids.
 */
public abstract class LayoutAddAddressBinding extends ViewDataBinding {


  /**
   * There are no view fields to set, only the root and the local field count passed upward.
   */
  public LayoutAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached only if root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent given, the view comes back detached and uses default layout parameters.
    return (LayoutAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_address, null, false, bindingComponent);
  }

  public static LayoutAddAddressBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAddAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // This needs a view inflated from layout_add_address, because the binding is chosen by that
    // layout id.
    return (LayoutAddAddressBinding)bind(bindingComponent, view, R.layout.layout_add_address);
  }
}
