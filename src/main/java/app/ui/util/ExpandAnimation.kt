/*
 * Grows a view's height linearly from zero to originalHeight, so a height of 200 is 100 at the
 * halfway point. At the end it switches to WRAP_CONTENT so the view takes its natural height.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(private val view: View, private val originalHeight: Int): Animation() {
   override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
      view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else {
         (originalHeight * interpolatedTime).toInt() }
    view.requestLayout()

}

    override fun willChangeBounds(): Boolean { return true }
}
