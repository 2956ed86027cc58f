package com.zomato.ui.lib.organisms.snippets.video.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * First frames of videos, by URL, so a video tile can show a still before it plays. Pages fetch
 * the frames of their videos ahead ([preFetchVideos]) and clear the cache when they close.
 */
class VideoFrameCache private constructor() {

    val frameCache: MutableMap<String, Bitmap> = ConcurrentHashMap()

    private val executor = Executors.newSingleThreadExecutor()

    /** Fetches, off the main thread, the first frame of each video not cached yet. */
    fun preFetchVideos(urls: List<String>) {
        urls.filter { it.isNotBlank() && !frameCache.containsKey(it) }.forEach { url ->
            executor.execute {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(url, HashMap())
                    retriever.getFrameAtTime(0)?.let { frameCache[url] = it }
                } catch (e: RuntimeException) {
                    // An unreachable or unreadable video simply has no cached frame.
                } finally {
                    retriever.release()
                }
            }
        }
    }

    companion object {
        private val instance = VideoFrameCache()

        @JvmStatic
        fun getInstance(): VideoFrameCache = instance
    }
}
