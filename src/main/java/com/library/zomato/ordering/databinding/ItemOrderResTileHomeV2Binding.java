/*
 * Gives typed entry points for the item_order_res_tile_home_v2 layout. The inflate overloads go to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, both with this
 * layout's id, and the result is cast to this abstract type. No view fields or variables are
 * declared.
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
 * Abstract binding for item_order_res_tile_home_v2. Its Impl binds the root view and the views with ids.
 */
public abstract class ItemOrderResTileHomeV2Binding extends ViewDataBinding {


  /**
   * Forwards to ViewDataBinding; the Impl passes a local field count of 0.
   */
  public ItemOrderResTileHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root is used only for layout params and the view is returned
    // unattached.
    return (ItemOrderResTileHomeV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_res_tile_home_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload: inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemOrderResTileHomeV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_res_tile_home_v2, null, false, bindingComponent);
  }

  public static ItemOrderResTileHomeV2Binding bind(@NonNull View view) {
    // The cast below throws ClassCastException for a view whose binding is of another class.
    return bind(view, null);
  }

  @Deprecated
  public static ItemOrderResTileHomeV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemOrderResTileHomeV2Binding)bind(bindingComponent, view, R.layout.item_order_res_tile_home_v2);
  }
}
