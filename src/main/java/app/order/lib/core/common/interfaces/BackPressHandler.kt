package app.order.lib.core.common.interfaces

/**
 * A screen part that may consume the back press itself (for example to close an open switcher or
 * sheet first).
 */
interface BackPressHandler {
    /** True when the back press was handled here and must go no further. */
    fun handleBackPress(): Boolean
}
