package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.video.player.VideoPlayerSelector
import com.zomato.ui.lib.organisms.snippets.video.toro.CacheManager

/**
 * The list that hosts video snippets (toro's Container): a RecyclerView with the app's touch
 * interception and fling scaling, used by the feed, search and plan pages.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTouchInterceptRecyclerView(context, attrs, defStyleAttr) {
    private var cacheManager: CacheManager? = null
    private var playerSelector: VideoPlayerSelector = VideoPlayerSelector.DEFAULT

    /** Where the players' playback state is keyed; null keeps none. */
    fun setCacheManager(cacheManager: CacheManager?) {
        this.cacheManager = cacheManager
    }

    fun getCacheManager(): CacheManager? = cacheManager

    /** Null restores the default selector. */
    fun setPlayerSelector(selector: VideoPlayerSelector?) {
        playerSelector = selector ?: VideoPlayerSelector.DEFAULT
    }

    fun getPlayerSelector(): VideoPlayerSelector = playerSelector

    /** Pauses the videos playing inside this list. */
    fun pausePlayers() {
        com.zomato.ui.atomiclib.media.video.VideoPlaybackManager.pauseIn(this)
    }

    /** Playback state per adapter position, kept while the list lives (a returning full-screen player writes it). */
    val playbackInfoCache: MutableMap<Int, com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo>? = HashMap()

    private val savedPlaybackInfo = HashMap<Int, com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo>()

    /** Keeps [info] for the video at [order]; the player there resumes from it (see [getPlaybackInfo]). */
    fun savePlaybackInfo(order: Int, info: com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo) {
        if (order >= 0) savedPlaybackInfo[order] = info
    }

    /** The state saved for the video at [order], if any. */
    fun getPlaybackInfo(order: Int): com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo? = playbackInfoCache?.get(order) ?: savedPlaybackInfo[order]
}
