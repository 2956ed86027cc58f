/*
 * Listener for fullscreen requests and playback end. ExpandableVideoVM forwards the end and
 * ignores the Boolean result.
 */
package video.player.controls.animation

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

interface VideoPlaybackListener {
    // video go into fullscreen
    fun onFullScreenClicked(baseVideoData : BaseVideoData, state: PlaybackInfo)
    fun videoPlaybackEnded(): Boolean
}
