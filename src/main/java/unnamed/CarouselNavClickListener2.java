/*
 * Handles taps on a restaurant card's carousel arrows, with direction choosing a step back (0) or
 * forward (1). Both paths do the same steps in the same order. They turn off the card data's
 * scrolling flag and the carousel data's auto-scroll flag, then read the current selected page.
 * They then track a "tap" swipe to the target index and move the view pager to that index with
 * animation. The carousel field is cast to ZV2RestaurantCartType3 at every use.
 */
package unnamed;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3;

public final class CarouselNavClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 steps back, 1 steps forward, and any other value throws.
     */
    public final int direction;
    /**
     * Held as Object and cast on each click, so a carousel of any other type fails with a
     * ClassCastException when tapped.
     */
    public final Object carousel;

    public CarouselNavClickListener2(int i, Object obj) {
        this.direction = i;
        this.carousel = obj;
    }

    @Override
    public final void onClick(View view) {
        ZCarouselGalleryRvData carouselData;
        ZCarouselGalleryRvData carouselData2;
        Integer d;
        Integer d2;
        int i = this.direction;
        // The page index falls back to 0 when there is no current data or no selected page, so a
        // forward tap then targets page 1 and a back tap targets -1.
        int i2 = 0;
        if (i != 0) {
            if (i == 1) {
                // Direction 1: stop auto scrolling and move to the next page
                V2RestaurantCardDataType3 currentData5 = ((ZV2RestaurantCartType3) this.carousel).getCurrentData();
                if (currentData5 != null) {
                    currentData5.setEnableScrolling(Boolean.FALSE);
                }
                V2RestaurantCardDataType3 currentData6 = ((ZV2RestaurantCartType3) this.carousel).getCurrentData();
                if (!(currentData6 == null || (carouselData2 = currentData6.getCarouselData()) == null)) {
                    carouselData2.setShouldAutoScroll(Boolean.FALSE);
                }
                V2RestaurantCardDataType3 currentData7 = ((ZV2RestaurantCartType3) this.carousel).getCurrentData();
                if (currentData7 != null && (d = currentData7.getCurrentSelectedPage()) != null) {
                    i2 = d.intValue();
                }
                ZV2RestaurantCartType3 zV2RestaurantCartType3 = (ZV2RestaurantCartType3) this.carousel;
                // Tracking gets the same target index as the pager, e.g. selected page 2 tracks
                // and moves to 3; out-of-range targets are left to setCurrentItemWrapped.
                zV2RestaurantCartType3.trackCarouselSwipe(i2 + 1, "tap");
                EnhancedViewPager enhancedViewPager = zV2RestaurantCartType3.viewPager;
                // With no view pager the swipe is still tracked, but no page changes.
                if (enhancedViewPager != null) {
                    enhancedViewPager.setCurrentItemWrapped(i2 + 1, true);
                    return;
                }
                return;
            }
            // Any direction other than 0 or 1 ends here, and throwing null raises a
            // NullPointerException.
            throw null;
        }
        // Direction 0: stop auto scrolling and move to the previous page
        V2RestaurantCardDataType3 currentData8 = ((ZV2RestaurantCartType3) this.carousel).getCurrentData();
        if (currentData8 != null) {
            currentData8.setEnableScrolling(Boolean.FALSE);
        }
        V2RestaurantCardDataType3 currentData9 = ((ZV2RestaurantCartType3) this.carousel).getCurrentData();
        if (!(currentData9 == null || (carouselData = currentData9.getCarouselData()) == null)) {
            carouselData.setShouldAutoScroll(Boolean.FALSE);
        }
        V2RestaurantCardDataType3 currentData10 = ((ZV2RestaurantCartType3) this.carousel).getCurrentData();
        if (currentData10 != null && (d2 = currentData10.getCurrentSelectedPage()) != null) {
            i2 = d2.intValue();
        }
        ZV2RestaurantCartType3 zV2RestaurantCartType32 = (ZV2RestaurantCartType3) this.carousel;
        // From page 0 the target is -1, and it is passed unchanged to both tracking and the pager.
        zV2RestaurantCartType32.trackCarouselSwipe(i2 - 1, "tap");
        EnhancedViewPager enhancedViewPager2 = zV2RestaurantCartType32.viewPager;
        if (enhancedViewPager2 != null) {
            enhancedViewPager2.setCurrentItemWrapped(i2 - 1, true);
        }
    }
}
