package com.library.zomato.ordering.searchv14.data

/** Which search a results page shows: the general search, or the one opened from search history. */
enum class SearchResultType {
    GENERIC,
    GENERIC_HISTORY,
    /** Healthy meals only (a link's "healthy" search). */
    HEALTHY_MEALS,
    /** Single-serve meals only (a link's "single_serve" search). */
    SINGLE_SERVE;

    /** The endpoint the results come from: both searches post to the search results API. */
    val url: String
        get() = f.a.a.a.e.app.search.SearchApi.searchResultsUrl
}
