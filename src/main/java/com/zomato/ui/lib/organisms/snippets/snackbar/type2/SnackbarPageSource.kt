package com.zomato.ui.lib.organisms.snippets.snackbar.type2

/**
 * The page a type-2 snackbar is shown on; the cart shows its stepper in the smaller size.
 */
enum class SnackbarPageSource {
    SOURCE_MENU,
    SOURCE_CART
}
