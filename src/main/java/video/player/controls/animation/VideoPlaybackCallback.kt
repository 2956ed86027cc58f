/*
 * Callbacks for playback setup stages, errors, and buffering changes of a video.
 */
package video.player.controls.animation

import video.player.playback.VideoPlayback

interface VideoPlaybackCallback {
    fun onVideoReady()
    fun onPlaybackReady(playback: VideoPlayback)
    fun onVideoPrepared()
    fun onVideoError()
    fun onBufferingChanged(isBuffering: Boolean)
}
