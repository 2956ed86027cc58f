package com.library.zomato.ordering.searchv14.data

/** Which search a results page shows: the general search, or the one opened from search history. */
enum class SearchResultType {
    GENERIC,
    GENERIC_HISTORY
}
