package com.zomato.chatsdk.chatcorekit.network.response

/**
 * State of a chat resource read by an observer; DATA_NOT_AVAILABLE when the call succeeded but
 * carried nothing usable.
 */
enum class Status {
    SUCCESS,
    LOADING,
    ERROR,
    DATA_NOT_AVAILABLE
}
