package com.library.zomato.ordering.location.search

/** Where a location search's result goes: back to the caller (EXTERNAL) or applied in the search itself. */
enum class ResultType {
    EXTERNAL,
    INTERNAL
}
