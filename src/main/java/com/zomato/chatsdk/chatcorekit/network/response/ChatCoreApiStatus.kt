package com.zomato.chatsdk.chatcorekit.network.response

/**
 * State of one chat API call. SUCCESS must stay at ordinal 1: callers compare ordinals.
 */
enum class ChatCoreApiStatus {
    LOADING,
    SUCCESS,
    ERROR,
    EXCEPTION,
    LOGOUT_USER_ERROR,
    DATA_NOT_AVAILABLE
}
