/*
 * When a property animation ends, snaps the target's scaleX to 1.2 and animates it back to 1 over
 * 500 ms.
 */
package video.player.controls.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ScalePulseListener(private val target: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        target.scaleX = 1.2f
        target.animate()
            .scaleX(1f)
            .setDuration(500)
            .start()
    }
}
