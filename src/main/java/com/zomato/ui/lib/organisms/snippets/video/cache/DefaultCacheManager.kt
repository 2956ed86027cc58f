package com.zomato.ui.lib.organisms.snippets.video.cache

import com.zomato.ui.lib.organisms.snippets.video.toro.CacheManager

/** Keys playback state by the list position itself. */
object DefaultCacheManager : CacheManager {
    override fun getKeyForOrder(order: Int): Any? = order

    override fun getOrderForKey(key: Any): Int? = key as? Int
}
