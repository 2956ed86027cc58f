package com.zomato.chatsdk.chatuikit.helpers

/**
 * How the chat window scrolls to its last row.
 */
enum class ScrollType {
    NONE,
    IMMEDIATE,
    SMOOTH,
    BETTER_SMOOTH,
    SMOOTH_LAYOUT_MANAGER
}
