package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A smooth scroller for the host's recycler view that brings the target item to the start of the
 * list at a fixed speed.
 */
class TopSmoothScroller(private val host: CartView, context: Context)
	: LinearSmoothScroller(context) {

	/**
	 * The scroll direction comes from the list's layout manager, which must be a
	 * LinearLayoutManager.
	 */
	override fun computeScrollVectorForPosition(
			targetPosition: Int): PointF? = (host.getRecyclerView()
			.layoutManager as LinearLayoutManager).computeScrollVectorForPosition(targetPosition)

	// snaps the target to the start of the list
	override fun getVerticalSnapPreference(): Int = -1

	/**
	 * The speed is 60 ms per inch, so at 420 dpi each pixel takes about 0.14 ms; null display
	 * metrics divide by 1.
	 */
	override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
		val MILLISECONDS_PER_INCH = 60f
		return MILLISECONDS_PER_INCH / (displayMetrics?.densityDpi ?: 1)
	}
}
