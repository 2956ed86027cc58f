/*
 * Measures how much of each visible, trackable item lies inside the bottom sheet's list and
 * reports that share to the view model. On each signal it reads the visible position range from
 * the grid layout manager and takes the list's on-screen rectangle. For each VisibilityTrackable
 * item with an attached view, it computes a percentage and passes it to updateProgress.
 */
package app.crystal.ui

import android.graphics.Rect
import androidx.lifecycle.Observer
import app.ui.snippets.VisibilityTrackable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemVisibilityObserver(private val fragment: CrystalBottomSheetFragmentV2) : Observer<Void?> {
    override fun onChanged(event: Void?) {
        val layoutManager = fragment.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)?.layoutManager
        // Any other layout manager, or a missing view, ends the call without reporting anything.
        val gridLayoutManager = (layoutManager as? SpanLayoutConfigGridLayoutManager) ?: return
        val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
        val rvRect = Rect()
        fragment.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)?.getGlobalVisibleRect(rvRect)
        for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
            // Positions with no adapter data, or with no attached view below, are skipped.
            val itemData = fragment.adapter?.getItem(index) ?: continue
            if (itemData is VisibilityTrackable) {
                val itemView = gridLayoutManager.findViewByPosition(index) ?: continue
                val itemHeight = itemView.height
                // A zero height is skipped so the percentage never divides by zero.
                if (itemHeight > 0) {
                    val itemRect = Rect()
                    gridLayoutManager.findViewByPosition(index)?.getGlobalVisibleRect(itemRect)
                    // Share of the item's height that is visible inside the list, capped at 100
                    val percentage = if (itemRect.bottom >= rvRect.bottom) {
                        (rvRect.bottom - itemRect.top)
                    } else {
                        (itemRect.bottom - rvRect.top)
                    } * 100f / itemHeight
                    // Example: the list spans 0..1000 and an item at 900..1100 has height 200. It
                    // touches the bottom edge, so the share is (1000-900)*100/200 = 50. A fully
                    // inside item at 100..300 gives (300-0)*100/200 = 150, which is capped to 100.
                    fragment.viewModel?.updateProgress(itemData, if (percentage > 100) 100f else percentage)
                }
            }
        }
    }
}
