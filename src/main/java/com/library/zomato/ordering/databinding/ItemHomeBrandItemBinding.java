/*
 * Types item_home_brand_item as a binding with two public text views, subtext and text, and one
 * variable, a BrandItemViewModel kept in mViewModel. getViewModel reads that field, and writes go
 * through the abstract setViewModel, which a concrete subclass must implement. Its single inflate
 * and bind factories cast ViewDataBinding's result for R.layout.item_home_brand_item to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ordering.home.brand.BrandItemViewModel;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * Abstract binding for item_home_brand_item, one card of the home's brand rail: the brand's
 * outlet text and the sub text under it.
 */
public abstract class ItemHomeBrandItemBinding extends ViewDataBinding {

  @NonNull public final NitroTextView subtext;
  @NonNull public final NitroTextView text;

  /**
   * Starts null; getViewModel returns whatever a subclass has stored here, possibly null.
   */
  @Nullable protected BrandItemViewModel mViewModel;

  public ItemHomeBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , NitroTextView subtext
      , NitroTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtext = subtext;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable BrandItemViewModel viewModel);

  @Nullable
  public BrandItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHomeBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this inflate overload exists, and it always passes a null binding component.
    return (ItemHomeBrandItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_brand_item, root, attachToRoot, null);
  }

  public static ItemHomeBrandItemBinding bind(@NonNull View view) {
    // Also uses a null component; the cast throws ClassCastException if the binding found for view
    // is of another class.
    return (ItemHomeBrandItemBinding)bind(null, view, R.layout.item_home_brand_item);
  }
}
