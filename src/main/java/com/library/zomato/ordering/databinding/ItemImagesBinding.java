/*
 * Declares the binding for the layout_menu_item_with_carousel layout. It exposes the layout's
 * views as final fields, including a nested RestaurantPhotosBinding for the included photo
 * container, and keeps the CarouselItemModel in mViewmodel. The subclass supplies setViewmodel and
 * passes every view in through the constructor. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the forms without a component
 * pass null.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZStepper;
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2;

import app.common.ui.snippets.carousel.CarouselItemModel;
import app.ui.kit.widgets.databinding.RestaurantPhotosBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemImagesBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewmodel and returned by getViewmodel.
   */
  public CarouselItemModel mViewmodel;
  public final NitroZSeparator bottomSeparator;
  public final CalorieInfoCardView calorieInfoCardLayout;
  public final ZTextView dishCustomisation;
  public final ZStepper dishStepper;
  public final LinearLayout imageBorder;
  public final LinearLayout imageContainer;
  public final LinearLayout imageTag;
  public final ZTextView imageTagText;
  /**
   * This field holds a child binding rather than a view. The parent forwards the view model,
   * lifecycle owner and refreshes to it.
   */
  public final RestaurantPhotosBinding imageView;
  public final ZTag outOfStockTag;
  public final OverflowPagerIndicatorV2 overflowCarouselPagerIndicator;
  public final LinearLayout rootContainer;
  public final View tagTriangleView;
  public final View textContainer;
  /**
   * _localFieldCount is how many observable objects the subclass watches. Each remaining argument
   * is stored in the field of the same name.
   */
  public ItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NitroZSeparator bottomSeparator, CalorieInfoCardView calorieInfoCardLayout,
      ZTextView dishCustomisation, ZStepper dishStepper, LinearLayout imageBorder,
      LinearLayout imageContainer, LinearLayout imageTag, ZTextView imageTagText,
      RestaurantPhotosBinding imageView, ZTag outOfStockTag,
      OverflowPagerIndicatorV2 overflowCarouselPagerIndicator, LinearLayout rootContainer,
      View tagTriangleView, View textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.calorieInfoCardLayout = calorieInfoCardLayout;
    this.dishCustomisation = dishCustomisation;
    this.dishStepper = dishStepper;
    this.imageBorder = imageBorder;
    this.imageContainer = imageContainer;
    this.imageTag = imageTag;
    this.imageTagText = imageTagText;
    this.imageView = imageView;
    this.outOfStockTag = outOfStockTag;
    this.overflowCarouselPagerIndicator = overflowCarouselPagerIndicator;
    this.rootContainer = rootContainer;
    this.tagTriangleView = tagTriangleView;
    this.textContainer = textContainer;
  }

  public abstract void setViewmodel(CarouselItemModel viewmodel);

  public CarouselItemModel getViewmodel() {
    return mViewmodel;
  }

  public static ItemImagesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent holder = DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated overload with a null component. attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemImagesBinding inflate(LayoutInflater inflater) {
    DataBindingComponent holder = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument (LayoutInflater, Object) overload, inflating with no parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemImagesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object component) {
    // The cast relies on the binding created for layout_menu_item_with_carousel being an
    // ItemImagesBinding.
    return (ItemImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item_with_carousel, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemImagesBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item_with_carousel, null, false, component);
  }

  public static ItemImagesBinding bind(View view) {
    DataBindingComponent holder = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemImagesBinding bind(View view, Object component) {
    // The view must be the root of layout_menu_item_with_carousel for this cast to hold.
    return (ItemImagesBinding) ViewDataBinding.bind(component, view, R.layout.layout_menu_item_with_carousel);
  }
}
