/*
 * Contract for a video controls model: seekbar state and seeking flag, per-state seek and tap
 * actions, show, hide and seek commands, auto-hide runnables, and the fade animator.
 * GestureSeekListener drives it.
 */
package video.player.controls.animation

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoAllControls : ZExoSeekbar.SeekbarListener {
    var seekbarState: ZExoSeekbar.SeekbarState?
    var isSeeking: Boolean

    val seekAction: ((ZExoSeekbar.SeekbarState?) -> Unit)?
    val seekEndAction: ((ZExoSeekbar.SeekbarState?) -> Unit)?
    val leftTapAction: ((ZExoSeekbar.SeekbarState?) -> Unit)?
    val rightTapAction: ((ZExoSeekbar.SeekbarState?) -> Unit)?

    val isVideoPlaying: Boolean
    /**
     * When true, GestureSeekListener handles a double tap as a single tap, so no skip happens.
     */
    val isGestureLocked: Boolean
    fun showControls()
    fun hideControls()
    fun seekTo(seekTime: Long?)

    val pendingShow: Runnable?
    val pendingHide: Runnable?

    var autoHideControls: Boolean
    var durationText : String
    val videoLoadCallback: ((BaseVideoData, Long) -> Unit)?
    val fadeAnimation: VideoFadeControl?
}
