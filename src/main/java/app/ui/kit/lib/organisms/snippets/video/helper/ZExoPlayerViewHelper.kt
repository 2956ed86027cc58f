package app.ui.kit.lib.organisms.snippets.video.helper

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.data.video.VideoConfig

/**
 * Owns the player of one video: created on [prepare] for [uri] (by [creator] when given) and shown in
 * [playerView]; played/paused/released by the view model, its volume set per the sound setting.
 */
class ZExoPlayerViewHelper(
    val uri: Uri?,
    val videoConfig: VideoConfig?,
    val playerView: PlayerView? = null,
    val creator: ZExoPlayerHelper.ExoCreator? = null
) {

    var player: Player? = null
        private set

    fun prepare(startPosition: Long, durationMs: Long = UNKNOWN_DURATION): Player {
        val p = player ?: (creator?.createPlayer() ?: SimpleExoPlayer()).also { player = it }
        uri?.let { p.setMediaItem(MediaItem.fromUri(it)) }
        (p as? SimpleExoPlayer)?.prepare(durationMs)
        p.seekTo(startPosition)
        playerView?.player = p
        return p
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }

    fun release() {
        if (playerView?.player === player) playerView?.player = null
        player?.release()
        player = null
    }

    class Builder {
        private var playerView: PlayerView? = null
        private var uri: Uri? = null
        private var videoConfig: VideoConfig? = null

        fun setPlayerView(playerView: PlayerView?): Builder = apply { this.playerView = playerView }

        fun setUri(uri: Uri?): Builder = apply { this.uri = uri }

        fun setVideoConfig(videoConfig: VideoConfig?): Builder = apply { this.videoConfig = videoConfig }

        fun build(creator: ZExoPlayerHelper.ExoCreator): ZExoPlayerViewHelper =
            ZExoPlayerViewHelper(uri, videoConfig, playerView, creator)
    }

    companion object {
        const val UNKNOWN_DURATION = Long.MIN_VALUE + 1
    }
}
