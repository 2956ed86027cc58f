package app.kit.helpers.extensions

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A player time (ms) that can be shown: not negative and not the player's "unset" value. */
fun Long.isValidTime(): Boolean = this >= 0L && this != Long.MIN_VALUE + 1

/**
 * Hides ([hide] = true) or shows the controls of [controls]: the shown state and the visibility
 * follow, auto-hide is cancelled while hidden and scheduled again when shown.
 */
fun setPlayState(controls: VideoAllControlsType1VM, hide: Boolean) {
    controls.setControlsVisible(!hide)
    controls.setVisibleState(!hide)
    if (hide) {
        controls.cancelAutoHide()
        controls.onControlsHidden()
    } else {
        controls.scheduleAutoHide()
        controls.onControlsShown()
    }
}
