/*
 * Handles dragging and playback for the PiP video view. A down records the time and the offsets
 * and toggles playback. A move follows the finger with no screen bounds. A release in full-screen
 * mode plays a stopped video and treats a press under 150 ms as a click.
 */
package app.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

internal class VideoPipTouchListener(private val activity: HomeActivity, private val videoVM: NonContainerVideoAllControlsType1VM?): View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if(activity.isFullPip){ // Full screen
                    // The == false test skips the play call when the view model or its player is
                    // null.
                    if(videoVM?.player?.isPlaying() == false) videoVM?.play()
                    val currentTime = System.currentTimeMillis()
                    // For example, a down at 1000 ms and an up at 1120 ms give 120, which is under
                    // 150, so fullVideoVm gets a click.
                    if (currentTime - activity.pipStartTime < 150) activity.fullVideoVm?.handleVideoClick() // Click event
                }
                // Resetting to 0 makes an up without a preceding down measure a huge gap, so it
                // never counts as a click.
                activity.pipStartTime = 0
            }
            MotionEvent.ACTION_MOVE -> {
                view.y = event.rawY + activity.offsetY
                view.x = event.rawX + activity.offsetX
            }
            MotionEvent.ACTION_DOWN -> {
                activity.pipStartTime = System.currentTimeMillis()
                activity.offsetX = view.x - event.rawX
                activity.offsetY = view.y - event.rawY
                if(activity.isFullPip){ // Full Screen
                    if(videoVM?.player?.isPlaying() == true) videoVM?.handleVideoClick()
                } else { // PIP
                    // In PiP, a down plays a video that is not playing; otherwise it is forwarded
                    // as a click, which pauses it.
                    if(videoVM?.player?.isPlaying() != true) videoVM?.play()
                    else videoVM?.handleVideoClick()
                }
            }
        }
        return true
    }
}
