package app.common.ui.snippets.carousel

import app.ui.carousel.HeaderData2

/**
 * The state of one media carousel as its host keeps it (the photo carousel view model is one);
 * built by a [CarouselSnippetProvider] around the host's [CarouselCallbacks].
 */
interface CarouselItemModel {
    /** Shows [item]'s media in the carousel. */
    fun setItem(item: HeaderData2?)
}
