/*
 * Smoothly scrolls the menu tab fragment's recycler view to a stored position, using the smooth
 * scroller that the fragment holds.
 */
package app.menucart.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class ScrollPositionRunnable(private val fragment: MenuTabFragment,
                             private val position: Int?) : Runnable {

    override fun run() {
        // The position must be non-null and the fragment must have a view when this runs. The
        // target is set before starting, because startSmoothScroll scrolls toward the scroller's
        // target.
        fragment.smoothScroller.targetPosition = position!!
        (fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                .layoutManager as LinearLayoutManager?)?.startSmoothScroll(fragment.smoothScroller)
    }

}
