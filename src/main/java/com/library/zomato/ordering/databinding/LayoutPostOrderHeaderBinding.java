/*
 * Base binding type for the post-order header layout. It declares no views or variables and only
 * provides static ways to obtain a binding for that layout. All inflate overloads end in
 * ViewDataBinding.inflateInternal and all bind overloads in ViewDataBinding's bind, with the
 * result cast to this type.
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
 * Abstract binding for layout_post_order_header. Its Impl binds the root view and the views with ids.
 */
public abstract class LayoutPostOrderHeaderBinding extends ViewDataBinding {


  public LayoutPostOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPostOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated view is added to root only when attachToRoot is true. The binding is returned
    // either way.
    return (LayoutPostOrderHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_post_order_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPostOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutPostOrderHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_post_order_header, null, false, bindingComponent);
  }

  public static LayoutPostOrderHeaderBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutPostOrderHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (LayoutPostOrderHeaderBinding)bind(bindingComponent, view, R.layout.layout_post_order_header);
  }
}
