package com.library.zomato.ordering.loginless

/**
 * What a login started from an ordering screen was for; it travels with the login request
 * (under "loginforaction") and comes back to the screen once the user has logged in.
 */
enum class UserLoggedInAction {
    ADD_FAVORITE,
    CUSTOM
}
