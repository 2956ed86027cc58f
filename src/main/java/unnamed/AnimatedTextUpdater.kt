/*
 * Feeds ValueAnimator frames into a ZTextView: kind 0 reads each animated value as an Int text
 * color, kind 1 as a Float text size; other kinds throw KotlinNullPointerException.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.TypedValue
import com.zomato.ui.atomiclib.atom.ZTextView

public class AnimatedTextUpdater(@JvmField val kind: Int, @JvmField val target: Any?) :
        ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when (kind) {
            0 -> with(target as ZTextView) {
                setTextColor((animation!!.animatedValue) as Int)
            }
            1 -> with(target as ZTextView) {
                // COMPLEX_UNIT_PX means the animator must produce raw pixel sizes, not sp values.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (animation!!.animatedValue as Float)
                )
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
