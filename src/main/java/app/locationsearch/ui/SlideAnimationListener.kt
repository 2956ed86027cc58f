/*
 * Animator listener that completes a slide animation. Only the end callback acts, and only when
 * the layout was sliding out.
 */
package app.locationsearch.ui

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class SlideAnimationListener(
        val visible: Boolean,
        val layout: FrameLayout
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator?) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator?) {
        // After a hide, the layout is set to GONE and its x is reset to 0, so the next show starts
        // from its resting position in the parent.
        if (visible) return

        layout.apply {
            visibility = View.GONE
            x = 0F
        }
    }

    override fun onAnimationCancel(animator: Animator?) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator?) {
        // no-op
    }

}
