package com.zomato.chatsdk.repositories

/**
 * Reads a value as an expression, so a `when` over it must cover every case; the value is
 * returned unchanged.
 */
val <T> T.exhaustive: T
    get() = this
