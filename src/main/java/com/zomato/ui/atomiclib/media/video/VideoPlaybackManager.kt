package com.zomato.ui.atomiclib.media.video

import android.view.View
import android.view.ViewGroup
import video.player.playback.VideoPlayback
import java.util.Collections
import java.util.WeakHashMap

/**
 * The video playbacks currently attached to a view model (held weakly), so that a page leaving the
 * screen can pause every video at once, or the ones shown inside one list.
 */
object VideoPlaybackManager {
    private val playbacks: MutableSet<VideoPlayback> = Collections.newSetFromMap(WeakHashMap())

    fun register(playback: VideoPlayback) {
        synchronized(playbacks) { playbacks.add(playback) }
    }

    fun unregister(playback: VideoPlayback) {
        synchronized(playbacks) { playbacks.remove(playback) }
    }

    private fun snapshot(): List<VideoPlayback> = synchronized(playbacks) { playbacks.toList() }

    /** Pauses every attached video. */
    fun pauseAll() {
        snapshot().forEach { it.helper.pause() }
    }

    /** Pauses the attached videos whose player view sits inside [parent]. */
    fun pauseIn(parent: ViewGroup) {
        snapshot().forEach { playback ->
            val view = playback.videoContainer?.getView() ?: return@forEach
            if (isInside(view, parent)) playback.helper.pause()
        }
    }

    private fun isInside(view: View, parent: ViewGroup): Boolean {
        var current: Any? = view.parent
        while (current is View) {
            if (current === parent) return true
            current = current.parent
        }
        return false
    }
}
