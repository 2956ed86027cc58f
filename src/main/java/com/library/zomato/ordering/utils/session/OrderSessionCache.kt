package com.library.zomato.ordering.utils.session

import java.util.UUID

/** The id of the current ordering session; a cart reload starts a new one. */
object OrderSessionCache {
    var sessionId: String = UUID.randomUUID().toString()
        private set

    fun reset() {
        sessionId = UUID.randomUUID().toString()
    }
}
