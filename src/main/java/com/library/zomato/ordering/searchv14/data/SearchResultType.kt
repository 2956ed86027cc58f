package com.library.zomato.ordering.searchv14.data

/** Which list a results page shows: the general search, or the order history (GENERIC_HISTORY). */
enum class SearchResultType {
    GENERIC,
    GENERIC_HISTORY,
    /** Healthy meals only (a link's "healthy" search). */
    HEALTHY_MEALS,
    /** Single-serve meals only (a link's "single_serve" search). */
    SINGLE_SERVE;

    /** The endpoint the search results come from (the order history has its own). */
    val url: String
        get() = f.a.a.a.e.app.search.SearchApi.searchResultsUrl
}
