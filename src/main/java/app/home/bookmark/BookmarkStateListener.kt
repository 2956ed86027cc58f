package app.home.bookmark

/**
 * Told when a restaurant's bookmark state changes (from a tap or from the bookmark API's answer),
 * so the page can show the new state.
 */
interface BookmarkStateListener {
    fun updateRestaurantBookmarkState(show: Boolean, resId: String, oldIcon: Any?, sourceId: String)
}
