/*
 * Typed binding for the layout_rv_dialog layout, exposing its LinearLayout container and its
 * RecyclerView as public final fields. The constructor receives both views from
 * LayoutRvDialogBindingImpl. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.layout_rv_dialog and casts the result to this type.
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
 * Abstract binding for layout_rv_dialog. Its Impl binds the root view and the views with ids.
 */
public abstract class LayoutRvDialogBinding extends ViewDataBinding {

  /**
   * The LinearLayout with id container, taken from binding slot 1.
   */
  @NonNull public final android.widget.LinearLayout container;
  /**
   * The RecyclerView with id recyclerView, taken from binding slot 2.
   */
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public LayoutRvDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout container
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are set once here and never reassigned, because the fields are final.
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutRvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutRvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutRvDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_rv_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutRvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutRvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return (LayoutRvDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_rv_dialog, null, false, bindingComponent);
  }

  public static LayoutRvDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutRvDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from layout_rv_dialog, or the cast to this type does not
    // hold.
    return (LayoutRvDialogBinding)bind(bindingComponent, view, R.layout.layout_rv_dialog);
  }
}
