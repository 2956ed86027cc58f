/*
 * Base binding type for a carousel layout with a swipe button on each side. It stores three view
 * references supplied by a subclass and passes the root, binding component and local field count
 * up to ViewDataBinding.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;

public abstract class AbstractCarouselBinding extends ViewDataBinding {

  @NonNull
  public final ZIconFontTextView leftSwipeButton;

  @NonNull
  public final CarouselGalleryView carousel;

  @NonNull
  public final ZIconFontTextView rightSwipeButton;

  /**
   * Parameters come in the order left button, carousel, right button, and a subclass that resolves
   * views by slot must cast each slot to the matching type.
   */
  public AbstractCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZIconFontTextView leftSwipeButton, CarouselGalleryView carousel,
      ZIconFontTextView rightSwipeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSwipeButton = leftSwipeButton;
    this.carousel = carousel;
    this.rightSwipeButton = rightSwipeButton;
  }

}
