package video.player.playback

import android.net.Uri
import app.ui.kit.lib.organisms.snippets.video.helper.ZExoPlayerViewHelper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

/**
 * One video's playback: its player [helper], the position asked for ([playbackInfo]) and the one the
 * player stands at ([latestPlaybackInfo]). A view model [attach]es to hear playing/buffering/end/error.
 */
class VideoPlayback(val helper: ZExoPlayerViewHelper, val videoContainer: BaseVideoVM.VideoContainer? = null) {

    var playbackInfo: PlaybackInfo = PlaybackInfo()

    val latestPlaybackInfo: PlaybackInfo
        get() = PlaybackInfo(playbackInfo.resumeWindow, helper.player?.currentPosition ?: playbackInfo.position)

    /** The video's length in ms, or null while the player doesn't know it. */
    val duration: Long?
        get() = helper.player?.duration?.takeIf { it >= 0 }

    private var attached: BaseVideoVM? = null

    private val eventListener = object : Player.EventListener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            attached?.setPlaying(isPlaying)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val vm = attached ?: return
            vm.setBuffering(playbackState == Player.STATE_BUFFERING)
            when (playbackState) {
                Player.STATE_READY -> vm.onVideoReady()
                Player.STATE_ENDED -> vm.videoPlaybackEnded()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            attached?.onPlayerError(error)
        }
    }

    fun isPlaying(): Boolean = helper.player?.isPlaying == true

    fun seek(position: Long) {
        playbackInfo.position = position
        helper.player?.seekTo(position)
    }

    /** Sends the player's events to [vm] (the previous listener, if any, stops hearing them). */
    fun attach(vm: BaseVideoVM) {
        val player = helper.player ?: helper.prepare(playbackInfo.position)
        player.removeListener(eventListener)
        attached = vm
        player.addListener(eventListener)
        com.zomato.ui.atomiclib.media.video.VideoPlaybackManager.register(this)
        vm.setPlaying(player.isPlaying)
    }

    fun detach() {
        helper.player?.removeListener(eventListener)
        attached = null
        com.zomato.ui.atomiclib.media.video.VideoPlaybackManager.unregister(this)
    }

    class Builder {
        var videoContainer: BaseVideoVM.VideoContainer? = null
        var uri: Uri? = null
        var videoConfig: VideoConfig? = null

        /** Null without a video address. */
        fun build(): VideoPlayback? {
            val u = uri ?: return null
            return VideoPlayback(ZExoPlayerViewHelper(u, videoConfig), videoContainer)
        }
    }
}
