package video.player.controls.animation

/**
 * Fade and skip animations for the video player overlay.
 */
interface VideoFadeControl {
    /**
     * Animates the fade view to the given [alpha] value.
     */
    fun fadeTo(alpha: Float)

    /**
     * Shows the configured left skip view animation.
     */
    fun showLeftSkip()

    /**
     * Shows the configured right skip view animation.
     */
    fun showRightSkip()
}
