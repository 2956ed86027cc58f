/*
 * Slides a frame layout horizontally in or out over 300 ms while setting its alpha to 1.
 */
package app.menucart.callbacks

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class ViewSlideRunnable(
    val layout: FrameLayout,
    val visible: Boolean
) : Runnable {

    override fun run() {
        // The layout is made visible before animating, so the slide in can be seen. Hiding keeps
        // it visible until the animation ends.
        if (visible) {
            layout.visibility = View.VISIBLE
        }
        // Showing moves the layout to translation 0, and hiding moves it right by its own width.
        // For example, a 400 px wide layout ends at translationX 400 when hidden.
        layout.animate()
            .translationX(if (visible) 0f else layout.width.toFloat())
            .alpha(1f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The layout is set to GONE only at the end of a hide, so it keeps no space once
                // it is off screen.
                override fun onAnimationEnd(animation: Animator) {
                    if (!visible) {
                        layout.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }
}
