package app.ui.base

/** A screen that may consume the back press itself (for example to close an open sheet first). */
interface SearchTabsCallback {
    /** True when the back press was handled here and must go no further. */
    fun handleBackPress(): Boolean
}
