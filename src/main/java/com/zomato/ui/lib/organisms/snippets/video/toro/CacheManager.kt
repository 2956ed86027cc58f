package com.zomato.ui.lib.organisms.snippets.video.toro

/**
 * Maps a list position (order) to the key a player's playback state is kept under, and back.
 */
interface CacheManager {
    fun getKeyForOrder(order: Int): Any?

    fun getOrderForKey(key: Any): Int?
}
