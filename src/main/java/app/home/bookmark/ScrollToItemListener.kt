package app.home.bookmark

/**
 * A page that a snippet interaction provider may ask to scroll its list; passed to the provider
 * when the page is built. The provider in this tree only keeps the reference.
 */
interface ScrollToItemListener
