/*
 * Names the screens for which a failure can be reported, one constant each.
 */
package com.library.zomato.ordering.utils

enum class SCREEN_FAILURE_TYPE {
    MAKE_ORDER_SCREEN_FAILURE,
    CART_SCREEN_FAILURE,
    TABBED_HOME_SCREEN_FAILURE,
    HOME_SEARCH_SCREEN_FAILURE,
    ORP_SCREEN_FAILURE,
    LOGIN_FAILURE_SCREEN_FAILURE
}
