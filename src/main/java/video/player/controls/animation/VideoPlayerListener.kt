/*
 * Player-level events on top of VideoStateHolder: playing, mute and release changes, errors with a
 * retry decision, showing or hiding video, and an optional error action.
 */
package video.player.controls.animation

import com.google.android.exoplayer2.ExoPlaybackException
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import video.player.container.state.VideoStateHolder

interface VideoPlayerListener : VideoStateHolder {
    val onPlaybackErrorAction: ((BaseVideoData, Long, String) -> Unit)?
    fun onPlayingChanged(isPlaying: Boolean)
    fun onPlayerError(error: ExoPlaybackException)
    fun shouldRetryPlayback(error: ExoPlaybackException): Boolean
    fun setVideoEnabled(showVideo: Boolean)
    fun videoPlaybackEnded()
    fun onPlayerReleased()
    fun onMuteChanged(isMuted: Boolean)
}
