/*
 * Applies each Int frame from a ValueAnimator to an EvriLorPillViewHolder's icon view: kind 0 sets
 * its background color and kind 1 its text color. Any other kind throws
 * KotlinNullPointerException, and a holder of another type fails the cast.
 */
package unnamed

import android.animation.ValueAnimator
import app.evrilor.pill.EvriLorPillViewHolder

public class AnimatedColorUpdater(@JvmField val kind: Int, @JvmField val holder: Any?) :
        ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when (kind) {
            0 -> with(holder as EvriLorPillViewHolder) {
                (pillIconView).setBackgroundColor(((animation!!).animatedValue) as Int)
            }
            1 -> with(holder as EvriLorPillViewHolder) {
                (pillIconView).setTextColor(((animation!!).animatedValue) as Int)
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
