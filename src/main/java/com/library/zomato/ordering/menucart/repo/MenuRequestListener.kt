package com.library.zomato.ordering.menucart.repo

/**
 * Answer of a menu request: the parsed menu on success, the cause on failure.
 */
interface MenuRequestListener {
    fun onSuccess(response: Any?)

    fun onFailure(throwable: Throwable?)
}
