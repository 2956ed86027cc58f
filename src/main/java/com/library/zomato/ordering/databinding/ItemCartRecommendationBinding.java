/*
 * Gives typed entry points for the item_cart_recommendation layout. All inflate overloads call
 * ViewDataBinding.inflateInternal and all bind overloads call ViewDataBinding.bind with
 * R.layout.item_cart_recommendation, casting the result to this abstract type. No view fields or
 * variables are declared, so the inherited root view is all a caller gets.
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
 * Abstract binding for item_cart_recommendation. Its Impl binds the root view and the views with ids.
 */
public abstract class ItemCartRecommendationBinding extends ViewDataBinding {


  /**
   * Forwards to ViewDataBinding; the Impl passes 0 observed fields.
   */
  public ItemCartRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCartRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCartRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // params.
    return (ItemCartRecommendationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_recommendation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCartRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the (LayoutInflater, Object) overload: no parent, nothing attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCartRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCartRecommendationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_recommendation, null, false, bindingComponent);
  }

  public static ItemCartRecommendationBinding bind(@NonNull View view) {
    // The cast below throws ClassCastException if the view's binding belongs to another class.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCartRecommendationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemCartRecommendationBinding)bind(bindingComponent, view, R.layout.item_cart_recommendation);
  }
}
