package com.library.zomato.ordering.feed.ui.viewmodel.base

/** What a feed page's request is for: the first load, a pull to refresh, or the next page. */
enum class RequestType {
    INITIAL,
    REFRESH,
    BOTTOM
}
