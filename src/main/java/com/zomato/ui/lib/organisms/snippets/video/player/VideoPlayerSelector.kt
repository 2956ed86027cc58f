package com.zomato.ui.lib.organisms.snippets.video.player

import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

/** Chooses, among the players that may play in a container, those that do. */
interface VideoPlayerSelector {
    fun <T> select(container: Container, items: List<T>): Collection<T>

    companion object {
        /** Only the first playable player plays. */
        @JvmField
        val DEFAULT: VideoPlayerSelector = object : VideoPlayerSelector {
            override fun <T> select(container: Container, items: List<T>): Collection<T> = items.take(1)
        }
    }
}
