package com.library.zomato.ordering.menucart.filter

/** Where a customisation sheet was opened from. */
enum class MenuCustomisationOpenedFrom {
    MENU,
    CART
}
