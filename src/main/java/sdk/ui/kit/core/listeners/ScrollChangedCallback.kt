package sdk.ui.kit.core.listeners

/** Told when a scrolling view scrolled to ([l], [t]). */
interface ScrollChangedCallback {
    fun onScrollChanged(l: Int, t: Int)
}
