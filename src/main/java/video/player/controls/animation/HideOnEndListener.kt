/*
 * Sets the target to GONE when a view Animation ends, so it does not reappear at its own alpha.
 * Start and repeat are ignored.
 */
package video.player.controls.animation

import android.view.View
import android.view.animation.Animation

class HideOnEndListener(private val target: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        target.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}
}
