/*
 * Typed factories for the layout_post_order_valet layout: every inflate and bind overload ends in
 * ViewDataBinding with R.layout.layout_post_order_valet and casts the result to this type. The
 * layout exposes no child views or variables, so the class keeps only a constructor that passes
 * through to ViewDataBinding. LayoutPostOrderValetBindingImpl extends it.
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
 * Abstract binding for layout_post_order_valet. Its Impl binds the root view and the views with ids.
 */
public abstract class LayoutPostOrderValetBinding extends ViewDataBinding {


  public LayoutPostOrderValetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPostOrderValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is false, root only provides layout params. If it is true, the inflated view
    // is added to root.
    return (LayoutPostOrderValetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_post_order_valet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPostOrderValetBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments, the null resolves to the (LayoutInflater, Object) overload, which
    // inflates with no parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutPostOrderValetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_post_order_valet, null, false, bindingComponent);
  }

  public static LayoutPostOrderValetBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutPostOrderValetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static three-argument bind. The view must come from this layout for
    // the cast to hold.
    return (LayoutPostOrderValetBinding)bind(bindingComponent, view, R.layout.layout_post_order_valet);
  }
}
