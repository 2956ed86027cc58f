package com.zomato.commons.network

/** The state of a network load; callers match on the ordinal in this order (0 loading, 1 loaded, 2 failed). */
enum class LoadState {
    LOADING,
    LOADED,
    FAILED
}
