/*
 * Makes the target VISIBLE as soon as a view Animation starts, so a GONE view can show its
 * fade-in. End and repeat are ignored.
 */
package video.player.controls.animation

import android.view.View
import android.view.animation.Animation

class ShowOnStartListener(private val target: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        target.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
