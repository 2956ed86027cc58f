package app.common.ui.snippets.carousel

import androidx.databinding.Observable
import app.ui.carousel.HeaderData2

/**
 * The state of one media carousel as its host keeps it (the photo carousel view model is one);
 * built by a [CarouselSnippetProvider] around the host's [CarouselCallbacks]. Observable: the
 * carousel bindings (restaurant_photos_container, layout_menu_item_with_carousel) follow it.
 */
interface CarouselItemModel : Observable {
    /** Shows [item]'s media in the carousel. */
    fun setItem(item: HeaderData2?)

    /* What the carousel's layout binds (the photo carousel view model implements them). */
    fun getLabel(): String?
    fun getImageUrl(): String?
    fun getSpanCount(): Int
    fun getPagerAdapter(): androidx.viewpager.widget.PagerAdapter?
    fun getViewAllText(): String?
    fun getTotalCount(): Int
    fun getTitle(): String?
    fun getSubtitle(): String?
    fun getAlpha(): Float
    fun isLoading(): Boolean
    fun setLoading(loading: Boolean)
    fun getCurrentPosition(): Int
    fun setCurrentPosition(position: Int)

    /** Whether the pager turns its pages by itself; the carousels here only turn on a swipe, so there is nothing to turn off. */
    fun setAutoScroll(autoScroll: Boolean) {}
    fun onNextClicked()
    fun onPrevClicked()
    fun getItemPadding(): Int
    fun getCurrencyCode(): String?
    fun getCurrentIndex(): Int
    fun getCarouselHeight(): Int
    fun getBackgroundImageUrl(): String?
    fun getBackgroundColor(): Int
    fun getScrimColor(): Int
    fun getDefaultTextColor(): Int
    fun getTitleColor(): Int
    fun getSubtitleColor(): Int
    fun getHeaderTitle(): String?
    fun getHeaderSubtitle(): String?
    fun getHeaderVisibility(): Int?
    fun getTitleVisibility(): Int
    fun getSubtitleVisibility(): Int
    fun getSeparatorVisibility(): Int
    fun getMediaBadgeVisibility(): Int
    fun isExpanded(): Boolean
    fun onSeeAllPhotosClicked()
    fun isPhotosVisible(): Boolean
    fun getPageChangeListener(): androidx.viewpager.widget.ViewPager.OnPageChangeListener?
    fun isMediaAvailable(): Boolean
    fun getItemCountValue(): Int
}
