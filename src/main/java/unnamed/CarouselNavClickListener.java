/*
 * Moves a CarouselMediaSnippet's carousel one page back or forward when a navigation control is
 * clicked. Both variants take the same three steps on the snippet's shared state. First they
 * switch off scrolling and auto-scroll in the snippet data. Next they read the current selected
 * page from that data. Last, they ask the binding's view pager to show the neighbouring page,
 * animated. The variants differ only in the sign of the page offset.
 */
package unnamed;

import android.view.View;

import app.imagetext.v2type57.CarouselMediaSnippet;
import app.ui.bindings.AbstractCarouselBinding;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57;

public final class CarouselNavClickListener implements View.OnClickListener {
    /** 0 moves the carousel to the previous page, 1 to the next one. */
    public final int variant;
    /**
     * The CarouselMediaSnippet whose snippetData and binding are read again at each use instead of
     * being cached.
     */
    public final Object target;

    public CarouselNavClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Boxed false, because setShouldAutoScroll takes a Boolean.
        Boolean bool = Boolean.FALSE;
        int i = this.variant;
        // Falls back to page 0 when the snippet data or its selected page is null. In that case a
        // previous click asks for page -1 and a next click asks for page 1.
        int currentPage = 0;
        if (i == 0) {
            V2ImageTextSnippetDataType57 snippetData = ((CarouselMediaSnippet) this.target).snippetData;
            // Both flags are cleared before the page is changed. A null snippet data or carousel
            // data only skips that one step and does not end the click.
            if (snippetData != null) {
                snippetData.setEnableScrolling(false);
            }
            V2ImageTextSnippetDataType57 snippetData2 = ((CarouselMediaSnippet) this.target).snippetData;
            if (snippetData2 != null) {
                ZCarouselGalleryRvData carouselData = snippetData2.getCarouselData();
                if (carouselData != null) {
                    carouselData.setShouldAutoScroll(bool);
                }
            }
            V2ImageTextSnippetDataType57 snippetData3 = ((CarouselMediaSnippet) this.target).snippetData;
            if (snippetData3 != null) {
                Integer currentSelectedPage = snippetData3.getCurrentSelectedPage();
                if (currentSelectedPage != null) {
                    currentPage = currentSelectedPage.intValue();
                }
            }
            AbstractCarouselBinding binding = ((CarouselMediaSnippet) this.target).binding;
            if (binding != null) {
                CarouselGalleryView carousel = binding.carousel;
                if (carousel != null) {
                    EnhancedViewPager enhancedViewPager = carousel.getViewPager();
                    if (enhancedViewPager != null) {
                        // The page index comes from snippetData, not from the pager. For example,
                        // a selected page of 3 asks the pager for page 2. A null binding, carousel
                        // or pager leaves the page unchanged, but the flags above stay cleared.
                        enhancedViewPager.setCurrentItemWrapped(currentPage - 1, true);
                    }
                }
            }
        } else if (i == 1) {
            V2ImageTextSnippetDataType57 snippetData = ((CarouselMediaSnippet) this.target).snippetData;
            if (snippetData != null) {
                snippetData.setEnableScrolling(false);
            }
            V2ImageTextSnippetDataType57 snippetData2 = ((CarouselMediaSnippet) this.target).snippetData;
            if (snippetData2 != null) {
                ZCarouselGalleryRvData carouselData = snippetData2.getCarouselData();
                if (carouselData != null) {
                    carouselData.setShouldAutoScroll(bool);
                }
            }
            V2ImageTextSnippetDataType57 snippetData3 = ((CarouselMediaSnippet) this.target).snippetData;
            if (snippetData3 != null) {
                Integer currentSelectedPage = snippetData3.getCurrentSelectedPage();
                if (currentSelectedPage != null) {
                    currentPage = currentSelectedPage.intValue();
                }
            }
            AbstractCarouselBinding binding = ((CarouselMediaSnippet) this.target).binding;
            if (binding != null) {
                CarouselGalleryView carousel = binding.carousel;
                if (carousel != null) {
                    EnhancedViewPager enhancedViewPager = carousel.getViewPager();
                    if (enhancedViewPager != null) {
                        // Same steps as the previous-page path but with +1, so a selected page of
                        // 3 becomes 4.
                        enhancedViewPager.setCurrentItemWrapped(currentPage + 1, true);
                    }
                }
            }
        } else {
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
