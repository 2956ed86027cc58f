package com.library.zomato.ordering.menucart.rv.data

/**
 * Bookmark state of a menu item's toggle button.
 */
enum class ToggleState {
    STATE_MARKED,
    STATE_UNMARKED
}
