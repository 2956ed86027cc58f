package com.library.zomato.ordering.searchv14

/** Where the user entered search from, sent by name in search tracking events. */
enum class EnterSourceForTracking {
    HOME,
    SEARCH
}
