/*
 * Types the item_address_field layout as a binding with six public view handles:
 * autoCompleteOtherAddress, disabledView, editTextOtherAddress, errorView, hintView and
 * rootLayout. The constructor sets them once from views that the Impl looks up by id. Every static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_address_field and casts the result to this type, so callers reach those views
 * as fields.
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
 * Abstract binding for item_address_field. Its Impl binds the root view and the views with ids.
 */
public abstract class ItemAddressFieldBinding extends ViewDataBinding {

  /**
   * Final and set only by the constructor; each holds the view with the matching id in this
   * layout, as mapped by the Impl.
   */
  @NonNull public final android.widget.AutoCompleteTextView autoCompleteOtherAddress;
  @NonNull public final android.view.View disabledView;
  @NonNull public final com.google.android.material.textfield.TextInputLayout editTextOtherAddress;
  @NonNull public final android.widget.TextView errorView;
  @NonNull public final android.view.View hintView;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Parameters are filled by position from the Impl's bindings array, so changing their order
   * would hand views to the wrong fields.
   */
  public ItemAddressFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.AutoCompleteTextView autoCompleteOtherAddress
      , android.view.View disabledView
      , com.google.android.material.textfield.TextInputLayout editTextOtherAddress
      , android.widget.TextView errorView
      , android.view.View hintView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteOtherAddress = autoCompleteOtherAddress;
    this.disabledView = disabledView;
    this.editTextOtherAddress = editTextOtherAddress;
    this.errorView = errorView;
    this.hintView = hintView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated ConstraintLayout root to root; false uses root only for
    // layout params.
    return (ItemAddressFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_field, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemAddressFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_field, null, false, bindingComponent);
  }

  public static ItemAddressFieldBinding bind(@NonNull View view) {
    // Forwards with a null component; the cast below fails with ClassCastException if view's
    // binding is of another class.
    return bind(view, null);
  }

  @Deprecated
  public static ItemAddressFieldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemAddressFieldBinding)bind(bindingComponent, view, R.layout.item_address_field);
  }
}
