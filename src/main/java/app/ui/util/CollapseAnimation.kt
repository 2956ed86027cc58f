/*
 * Animates a view's height shrinking linearly from originalHeight to zero, then hides the view
 * with GONE at the end.
 */
package app.ui.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(private val view: View, private val originalHeight: Int): Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        when (interpolatedTime) {
            1f -> { view.visibility = View.GONE }
            else -> {
                // For example, originalHeight 200 at time 0.25 gives 200 − 50 = 150.
                view.layoutParams.height = originalHeight - (originalHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }

    override fun willChangeBounds(): Boolean { return true }
}
