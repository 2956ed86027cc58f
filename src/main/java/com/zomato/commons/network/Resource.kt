/*
 * Pairs an optional value with a SUCCESS, ERROR or LOADING status. Instances come only from the
 * three companion factories, and only error sets a message.
 */
package com.zomato.commons.network

/**
 * A generic class that holds a value with its loading status.
 */
class Resource<out T> private constructor(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Both arguments default to null, so calling error() with no arguments gives an ERROR with
         * no message and no data.
         */
        fun <T> error(message: String? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
