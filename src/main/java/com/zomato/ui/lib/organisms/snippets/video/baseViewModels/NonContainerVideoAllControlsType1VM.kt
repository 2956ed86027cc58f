package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import app.ui.kit.lib.organisms.snippets.video.helper.ZExoPlayerHelper
import app.ui.kit.lib.organisms.snippets.video.helper.ZExoPlayerViewHelper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import video.player.controls.animation.VideoPlaybackListener
import video.player.playback.VideoPlayback

/**
 * Controls model for a video shown in its own [PlayerView] (a floating or gallery player) rather than a
 * list container: it makes its player helper itself ([createPlayerHelper]), keeps [playbackInfo] across
 * [releasePlayer], and plays/pauses on [play], [pause] and [handleVideoClick].
 */
open class NonContainerVideoAllControlsType1VM(
    private val playerView: PlayerView?,
    videoData: BaseVideoData?,
    private val playbackInfo: PlaybackInfo,
    playerListener: VideoPlaybackListener?
) : VideoAllControlsType1VM(playerListener) {

    private var playWhenReadyState: Boolean = false
    private var autoRestart: Boolean = false
    private var looping: Boolean = false

    /** True while the play icon (not the pause icon) shows. */
    var isPlayIconShown: Boolean = true
        private set

    init {
        this.videoData = videoData
    }

    /** The player, once created. */
    val player: Player?
        get() = playbackState?.helper?.player

    open fun shouldShowControls(): Boolean = true

    override fun showControls() {
        if (shouldShowControls()) super.showControls()
    }

    open fun showPauseIcon() {
        isPlayIconShown = false
    }

    open fun showPlayIcon() {
        isPlayIconShown = true
    }

    open fun isPlayWhenReady(): Boolean = playWhenReadyState

    open fun setPlayWhenReadyState(playWhenReady: Boolean) {
        playWhenReadyState = playWhenReady
    }

    open fun shouldRepeat(): Boolean = looping

    open fun setAutoRestart(autoRestart: Boolean) {
        this.autoRestart = autoRestart
    }

    open fun setVideoLooping(looping: Boolean) {
        this.looping = looping
    }

    open fun isAutoplayAllowed(): Boolean = videoConfig?.autoplay == 1

    open fun isSeekable(): Boolean = true

    /** The helper that makes this video's player, shown in [playerView]. */
    open fun createPlayerHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val creator = ZExoPlayerHelper.getZToroExo(playerView?.context)
            .let { it.createExoCreator(it.config) }
        return ZExoPlayerViewHelper.Builder()
            .setPlayerView(playerView)
            .setUri(videoData?.url?.let { Uri.parse(it) })
            .setVideoConfig(videoData?.snippetVideoConfig)
            .build(creator)
    }

    override fun startPlayback() {
        if (playbackState == null) {
            val helper = createPlayerHelper(playerView)
            playbackState = VideoPlayback(helper).also { it.playbackInfo = playbackInfo }
            helper.prepare(playbackInfo.position)
        }
        super.startPlayback()
    }

    open fun play() {
        setPlayWhenReadyState(true)
        startPlayback()
        showPauseIcon()
    }

    open fun pause() {
        setPlayWhenReadyState(false)
        playbackState?.let {
            playbackInfo.position = it.latestPlaybackInfo.position
            it.helper.pause()
        }
        showPlayIcon()
    }

    /** A tap on the video: pauses it while playing, plays it otherwise. */
    open fun handleVideoClick() {
        if (playbackState?.isPlaying() == true) pause() else play()
    }

    open fun setPlaybackPosition(position: Long) {
        playbackInfo.position = position
        playbackState?.seek(position)
    }

    /** Keeps the position reached and drops the player; [play] makes a new one. */
    open fun releasePlayer() {
        playbackState?.let {
            playbackInfo.position = it.latestPlaybackInfo.position
            it.detach()
            it.helper.release()
        }
        playbackState = null
        setPlaying(false)
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        if (autoRestart || shouldRepeat()) {
            setPlaybackPosition(0L)
            play()
        }
    }

    /** The floating (PiP) view is gone for good: the player is released. */
    open fun endPipOnPipDestroy() {
        releasePlayer()
    }

    /** The floating view starts moving off screen: playback pauses. */
    open fun onPipViewMoveStart() {
        pause()
    }
}
