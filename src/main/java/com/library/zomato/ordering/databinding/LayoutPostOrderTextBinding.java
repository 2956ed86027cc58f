/*
 * Typed factories for the layout_post_order_text layout: each inflate and bind overload passes
 * R.layout.layout_post_order_text to ViewDataBinding and casts the result to this type. No child
 * views or variables are exposed, so besides the factories there is only the constructor that
 * LayoutPostOrderTextBindingImpl calls.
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
 * Abstract binding for layout_post_order_text. Its Impl binds the root view and the views with ids.
 */
public abstract class LayoutPostOrderTextBinding extends ViewDataBinding {


  public LayoutPostOrderTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Hands the local field count to ViewDataBinding. The Impl gives 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with a null component, so the non-deprecated
    // callers never supply one.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutPostOrderTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_post_order_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutPostOrderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With parent null and attachToRoot false, the returned root is detached, and the caller adds
    // it to a container.
    return (LayoutPostOrderTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_post_order_text, null, false, bindingComponent);
  }

  public static LayoutPostOrderTextBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutPostOrderTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast to this type holds only for a view that was inflated from layout_post_order_text.
    return (LayoutPostOrderTextBinding)bind(bindingComponent, view, R.layout.layout_post_order_text);
  }
}
