/*
 * Turns taps on the video into control actions. A double tap on the left or right part of the
 * screen skips 10 seconds back or forward, shows the controls and a skip animation, and
 * reschedules auto-hide. A double tap in the middle, or while gestures are locked, is handled as a
 * single tap, which shows or hides the controls. Both tap handlers first start playback and stop
 * when startState is 0.
 */
package video.player.controls.animation

import android.view.GestureDetector
import android.view.MotionEvent
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

class GestureSeekListener(private val controls: VideoAllControls) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent?): Boolean {
        val controlsVM = controls as VideoAllControlsType1VM
        // if playback has not started yet, the tap starts it
        when (controlsVM.startState) {
            0 -> {
                controlsVM.startPlayback()
                return true
            }
        }

        if (controls.isGestureLocked) {
            onSingleTapConfirmed(event)
            return true
        }

        event?.let {
            // Both thresholds are fractions of the screen width: on a 1080 px screen, left is 432
            // and right is about 647, and taps between them count as middle. With no context, both
            // fall back to -1.
            val leftThreshold = controlsVM.videoContainer?.containerView?.context
                ?.let { it1 -> getScreenWidth(it1) / 2.5f } ?: -1F
            val rightThreshold = controlsVM.videoContainer?.containerView?.context
                ?.let { it1 -> getScreenWidth(it1) / 1.67f } ?: -1F
            if (it.x < leftThreshold) {
                controlsVM.autoShowControls()
                controls.fadeAnimation?.showLeftSkip()
                controls.leftTapAction?.invoke(controls.seekbarState)
                // Skips 10 000 ms back, floored at 0, so position 4 000 gives 0.
                controlsVM.playbackState?.let { playbackState ->
                    controlsVM.playbackState?.seek(
                        (playbackState.playbackInfo.position - 10 * 1000L).coerceAtLeast(0L)
                    )
                }
                controlsVM.scheduleAutoHide()
                controlsVM.onControlsHidden()
            }else if (it.x > rightThreshold) {
                controlsVM.autoShowControls()
                controls.fadeAnimation?.showRightSkip()
                controls.rightTapAction?.invoke(controls.seekbarState)
                // Skips 10 000 ms forward, capped at the duration (0 if unknown), so position 55
                // 000 with duration 60 000 gives 60 000.
                controlsVM.playbackState?.let { playbackState ->
                    controlsVM.playbackState?.seek(
                        (playbackState.playbackInfo.position + 10 * 1000L).coerceAtMost(controlsVM.playbackState?.duration ?: 0L)
                    )
                }
                controlsVM.scheduleAutoHide()
                controlsVM.onControlsHidden()
            } else {
                onSingleTapConfirmed(event)
            }
        }
        return true
    }

    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        val controlsVM = controls as VideoAllControlsType1VM
        // if playback has not started yet, the tap starts it
        when (controlsVM.startState) {
            0 -> {
                controlsVM.startPlayback()
                return true
            }
        }
        // When isVideoPlaying is true, the controls are shown if the player reports playing and
        // hidden otherwise. When it is false, the controls are shown and an auto-hide is
        // scheduled.
        if (controls.isVideoPlaying) {
            if (controlsVM.playbackState?.isPlaying() == true) {
                controls.showControls()
            } else {
                controls.hideControls()
            }
        } else {
            controlsVM.autoShowControls()
            controlsVM.scheduleAutoHide()
        }
        return true
    }
}
