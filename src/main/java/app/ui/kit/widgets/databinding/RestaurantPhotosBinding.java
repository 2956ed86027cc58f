/*
 * A subclass receives the pager, page indicator and container from the inflated layout through the
 * constructor, and keeps the model in mViewmodel when its setViewmodel runs. inflate and bind both
 * go through ViewDataBinding with restaurant_photos_container.
 */
package app.ui.kit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.common.ui.snippets.carousel.CarouselItemModel;
import com.zomato.ui.android.R;

/**
 * Abstract binding for restaurant_photos_container, the restaurant photo carousel: its pager of
 * photos and the carousel's model.
 */
public abstract class RestaurantPhotosBinding extends ViewDataBinding {

  @NonNull public final ViewPager viewpagerPhotos;

  @NonNull public final com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2 pageIndicator;

  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout photosContainerParent;

  /**
   * Null until setViewmodel stores a model. getViewmodel returns whatever was stored last.
   */
  @Nullable protected CarouselItemModel mViewmodel;

  public RestaurantPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ViewPager viewpagerPhotos,
      com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2 pageIndicator,
      androidx.constraintlayout.widget.ConstraintLayout photosContainerParent) {
    // _localFieldCount tells the base class how many observable slots to keep. The subclass passes
    // 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpagerPhotos = viewpagerPhotos;
    this.pageIndicator = pageIndicator;
    this.photosContainerParent = photosContainerParent;
  }

  public abstract void setViewmodel(@Nullable CarouselItemModel viewmodel);

  @Nullable
  public CarouselItemModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RestaurantPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The null last argument means no DataBindingComponent. The layout joins root only when
    // attachToRoot is true.
    return (RestaurantPhotosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.restaurant_photos_container, root, attachToRoot, null);
  }

  public static RestaurantPhotosBinding bind(@NonNull View view) {
    // Binds the view as it stands, with no DataBindingComponent.
    return (RestaurantPhotosBinding)bind(null, view, R.layout.restaurant_photos_container);
  }
}
