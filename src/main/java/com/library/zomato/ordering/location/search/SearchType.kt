package com.library.zomato.ordering.location.search

/** What a location search looks up: places (default), Google places, precise spots of a restaurant. */
enum class SearchType {
    DEFAULT,
    GOOGLE_PLACE,
    PRECIZE,
    INVALID;

    /** The value the search API's "type" parameter takes for this search: the name in lower case. */
    val locationSearchType: String
        get() = name.lowercase()
}
