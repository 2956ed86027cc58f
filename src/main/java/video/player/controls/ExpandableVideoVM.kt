/*
 * View model for expandable video controls. It keeps the parent controls model but turns off the
 * seekbar, its markers, the pending show and hide runnables, and the shown and hidden hooks. It
 * shows an expand button when the controls are enabled and the config allows it. When playback
 * ends, the parent runs first and then the callback, whose Boolean result is ignored.
 */
package video.player.controls

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import video.player.controls.animation.VideoPlaybackListener

open class ExpandableVideoVM(private val playerCallback: VideoPlaybackListener?) :
    VideoAllControlsType1VM(playerCallback) {

    override var isSeeking: Boolean = false

    override var seekbarState: ZExoSeekbar.SeekbarState? = null

    override var durationText: String = "00:00"

    override val playerListener: VideoPlaybackListener? get() {
        return playerCallback
    }

    open fun getExpandVisibility(): Int {
        // A null videoConfig, or any expandable value other than 1, gives GONE.
        return if (isControlsEnabled && videoConfig?.expandable == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override val seekbarVisibility: Int get() {
        return View.GONE
    }

    override fun onControlsHidden() {
        // no action
    }

    override fun onControlsShown() {
        // no action
    }

    override val seekbarMarkers: ZExoSeekbar.SeekbarMarkers? get() {
        return null
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        playerCallback?.videoPlaybackEnded()
    }

    override val pendingShow: Runnable?
        get() {
            return null
        }

    override val pendingHide: Runnable?
        get() {
            return null
        }
}
