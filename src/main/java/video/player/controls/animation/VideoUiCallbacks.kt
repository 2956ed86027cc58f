/*
 * UI hooks for video lifecycle events, such as loading, controls shown or hidden, start, pause,
 * resume, completion, and errors, plus optional close, fullscreen and exit actions.
 */
package video.player.controls.animation

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoUiCallbacks {
    val onCloseAction: Unit?
    val onFullscreenAction: ((BaseVideoData) -> Unit)?
    val onExitAction: ((BaseVideoData) -> Unit)?
    fun onLoadingChanged(isLoading: Boolean)
    fun onControlsShown()
    fun onControlsHidden()
    fun onVideoStarted()
    fun onVideoCompleted()
    fun onVideoPaused()
    fun onVideoResumed()
    fun onVideoError()
}
