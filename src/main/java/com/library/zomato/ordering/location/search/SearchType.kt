package com.library.zomato.ordering.location.search

/** What a location search looks up: places (default), Google places, precise spots of a restaurant. */
enum class SearchType {
    DEFAULT,
    GOOGLE_PLACE,
    PRECIZE,
    INVALID
}
