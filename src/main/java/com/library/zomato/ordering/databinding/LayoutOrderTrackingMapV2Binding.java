/*
 * Base binding type for the second order-tracking map layout. It holds no views or variables and
 * only offers static factories for a binding of that layout. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding's bind, and the
 * result is cast to this type.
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
 * Abstract binding for layout_order_tracking_map_v2. Its Impl binds the root view and the views with ids.
 */
public abstract class LayoutOrderTrackingMapV2Binding extends ViewDataBinding {


  public LayoutOrderTrackingMapV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutOrderTrackingMapV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderTrackingMapV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated root is added to root only when attachToRoot is true. The binding is returned
    // in either case.
    return (LayoutOrderTrackingMapV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_tracking_map_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutOrderTrackingMapV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderTrackingMapV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutOrderTrackingMapV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_tracking_map_v2, null, false, bindingComponent);
  }

  public static LayoutOrderTrackingMapV2Binding bind(@NonNull View view) {
    // Forwards with a null binding component to the two-argument overload.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutOrderTrackingMapV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (LayoutOrderTrackingMapV2Binding)bind(bindingComponent, view, R.layout.layout_order_tracking_map_v2);
  }
}
