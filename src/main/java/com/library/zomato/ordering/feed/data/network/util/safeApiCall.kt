package com.library.zomato.ordering.feed.data.network.util

import com.zomato.commons.network.Resource

/** Runs an API call: its answer as a success, or a thrown failure as an error with its message. */
suspend fun <T> safeApiCall(call: suspend () -> T): Resource<T> =
    try {
        Resource.success(call())
    } catch (e: Exception) {
        Resource.error(e.message)
    }
