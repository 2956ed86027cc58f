package q8.w.a

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Obfuscated alias of androidx's LinearSmoothScroller: subclasses override its hooks under the
 * short names (a = computeScrollVectorForPosition, n = getVerticalSnapPreference,
 * j = calculateSpeedPerPixel, i = calculateDyToMakeVisible, d = onStart, e = onStop).
 */
open class t(context: Context?) : LinearSmoothScroller(context) {

    open fun a(targetPosition: Int): PointF? = super.computeScrollVectorForPosition(targetPosition)

    open fun n(): Int = super.getVerticalSnapPreference()

    open fun j(displayMetrics: DisplayMetrics?): Float = super.calculateSpeedPerPixel(displayMetrics)

    open fun i(view: View?, snapPreference: Int): Int = super.calculateDyToMakeVisible(view, snapPreference)

    open fun d() = super.onStart()

    open fun e() = super.onStop()

    final override fun computeScrollVectorForPosition(targetPosition: Int): PointF? = a(targetPosition)

    final override fun getVerticalSnapPreference(): Int = n()

    final override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float = j(displayMetrics)

    final override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int = i(view, snapPreference)

    final override fun onStart() = d()

    final override fun onStop() = e()
}
