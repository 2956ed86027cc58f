/*
 * Gives typed entry points for the fragment_filter_list_dialog_filter_inner_quick_item layout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id, and the result is cast to this abstract type. The class declares
 * no view fields and no variables, so callers reach only the root view, through the inherited
 * getRoot().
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
 * Abstract binding for fragment_filter_list_dialog_filter_inner_quick_item. Its Impl binds the root view and the views with ids.
 */
public abstract class FragmentFilterListDialogFilterInnerQuickItemBinding extends ViewDataBinding {


  /**
   * Only forwards to ViewDataBinding; _localFieldCount is how many observable fields a subclass
   * tracks, and the Impl in this package passes 0.
   */
  public FragmentFilterListDialogFilterInnerQuickItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null binding component; that argument is the
    // only difference between the two.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go to the inflater: with attachToRoot true the new view is added to
    // root, and with false root only supplies layout params.
    return (FragmentFilterListDialogFilterInnerQuickItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_list_dialog_filter_inner_quick_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload below, so the view is inflated with no parent
    // and is attached nowhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentFilterListDialogFilterInnerQuickItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_list_dialog_filter_inner_quick_item, null, false, bindingComponent);
  }

  public static FragmentFilterListDialogFilterInnerQuickItemBinding bind(@NonNull View view) {
    // Delegates with a null component; if the binding found for view is of another class, the cast
    // below throws ClassCastException.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFilterListDialogFilterInnerQuickItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentFilterListDialogFilterInnerQuickItemBinding)bind(bindingComponent, view, R.layout.fragment_filter_list_dialog_filter_inner_quick_item);
  }
}
