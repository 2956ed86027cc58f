/*
 * Pairs a result with a SUCCESS, ERROR or LOADING status. The private constructor leaves the two
 * factories as the only builders, and neither produces LOADING.
 */
package com.zomato.loginkit.common

class Resource<out T> private constructor(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): Resource<T?> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String? = null, data: T? = null): Resource<T?> {
            return Resource(Status.ERROR, null, message)
        }
    }
}
