/*
 * Enum of seven request kinds; only the constant names are defined here.
 */
package com.library.zomato.ordering.home

enum class RequestType{
    NORMAL,
    PULL_TO_REFRESH,
    LOAD_MORE,
    FILTERS,
    TAB_REFRESH,
    PRE_FETCH,
    INITIAL
}
