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
}
