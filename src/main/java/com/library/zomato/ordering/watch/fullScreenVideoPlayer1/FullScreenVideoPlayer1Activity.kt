package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1Binding

/**
 * A show's video full screen, opened with its [FullScreenVideoPlayer1PageData] under "page_data".
 * The screen's content is not written yet: [binding] stays null until a layout is bound, and the
 * player events below act on its video base's player when there is one.
 */
class FullScreenVideoPlayer1Activity : ZBaseActivity() {
    @JvmField var binding: LayoutFullScreenVideoPlayer1Binding? = null

    private val player get() = binding?.layoutVideoBaseIncludeId?.playerView?.player

    /** The controls were tapped: pauses a playing video, plays a paused one. */
    fun handleControlsEvent() {
        player?.let { it.playWhenReady = !it.playWhenReady }
    }

    /** Plays the video again from its start. */
    fun handleReplayEvent() {
        player?.let {
            it.seekTo(0)
            it.playWhenReady = true
        }
    }

    /** Leaves the full-screen player. */
    fun handleExitEvent() {
        finish()
    }
}
