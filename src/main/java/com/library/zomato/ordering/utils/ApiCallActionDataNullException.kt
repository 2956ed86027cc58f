/*
 * An exception whose message defaults to DEFAULT_ERROR_MSG when none is given.
 */
package com.library.zomato.ordering.utils

class ApiCallActionDataNullException(message: String = DEFAULT_ERROR_MSG) : Exception(message) {
    companion object {
        const val DEFAULT_ERROR_MSG = "api call action data null"
    }
}
