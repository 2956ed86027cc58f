/*
 * Smooth scroller for the dessert add-on list that scrolls slower than the default and snaps the
 * target item to the start of the list.
 */
package app.menucart.callbacks

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class DessertSmoothScroller(val fragment: DessertSuperAddOnFragment, context: Context) : LinearSmoothScroller(context) {
    /**
     * Direction comes from the fragment's current recycler layout manager; the result is null when
     * the view is gone or the manager is not linear.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val recycler = fragment.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
        val layoutManager = recycler?.layoutManager
        return (layoutManager as? LinearLayoutManager)?.computeScrollVectorForPosition(targetPosition)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Milliseconds per pixel, or 60 ms per inch of screen: at 480 dpi that is 0.125 ms per
        // pixel, and without metrics it is 60.
        return 60F / (displayMetrics?.densityDpi?.toFloat() ?: 1F)
    }

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}
