package com.library.zomato.ordering.menucart.views

/**
 * Whether the cart opens as a bottom sheet over the menu or as a full page. The names are the
 * server's values.
 */
enum class CartConfigMode {
    bottom_sheet,
    full_page
}
