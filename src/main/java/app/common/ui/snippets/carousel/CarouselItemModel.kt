package app.common.ui.snippets.carousel

/**
 * The state of one media carousel as its host keeps it (the photo carousel view model is one);
 * built by a [CarouselSnippetProvider] around the host's [CarouselCallbacks].
 */
interface CarouselItemModel
