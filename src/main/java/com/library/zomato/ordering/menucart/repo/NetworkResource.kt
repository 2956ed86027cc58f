/*
 * Generic result holder that pairs a status with optional data and an optional error detail.
 */
package com.library.zomato.ordering.menucart.repo

class NetworkResource<T>(val status: Status, val data: T?, val detail: Any?) {

    enum class Status {
        SUCCESS,
        ERROR,
        @Suppress("unused")
        LOADING
    }

    companion object {
        /**
         * Success results never carry a detail.
         */
        fun <T> success(data: T?): NetworkResource<T> {
            return NetworkResource(Status.SUCCESS, data, null)
        }

        /**
         * Both arguments default to null, so a bare error() carries neither detail nor data.
         */
        fun <T> error(detail: Any? = null, data: T? = null): NetworkResource<T> {
            return NetworkResource(Status.ERROR, data, detail)
        }
    }
}
