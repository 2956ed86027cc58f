package app.common.ui.snippets.carousel

/**
 * Builds the media carousel model that customisation sheets and menu rows show; the app sets one
 * on the ordering SDK. Null when it cannot build one.
 */
interface CarouselSnippetProvider {
    fun getCarouselItem(callbacks: CarouselCallbacks): CarouselItemModel?
}
