/*
 * Drives smooth scrolls in the menu tab list. Speed comes from the fragment's velocityLimit, and
 * items snap to the top, shifted by an offset chosen from the order type and the target item. When
 * a scroll ends with a pending scrollItemId and a delivering restaurant, the target view gets a
 * delayed scale animation. The pending id is then cleared.
 */
package app.menucart.callbacks

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.resources3.ResourceUtils
import app.ui.animation.AnimationHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class TabSmoothScroller(
    private val tabFragment: MenuTabFragment,
    context: Context,
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Milliseconds per pixel is velocityLimit divided by densityDpi, so a limit of 100 at 400
        // dpi gives 0.25; a higher limit scrolls slower.
        return tabFragment.velocityLimit / (displayMetrics?.densityDpi?.toFloat() ?: 1f)
    }

    override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
        // The dineout check runs first and overrides the item type. For example, a category header
        // with 16px spacing and a base dy of -300 returns -284.
        val item = tabFragment.adapter?.getItem(targetPosition)
        view?.height

        // Extra offset applied to the scroll target depending on the order type and item
        val offset = if (OrderType.DINEOUT == tabFragment.viewModel?.getMenuRepo()?.initModel?.orderType)
            -ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        else if (item is MenuCategoryHeaderData) {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else if (item is MenuHeaderData) {
            0
        } else {
            // Other items get the offset only while a scroll target id is pending; onStop clears it
            // below, which turns this offset off.
            if (!tabFragment.viewModel?.getMenuRepo()?.initModel?.scrollItemId.isNullOrBlank()) {
                ResourceUtils.getDimensionPixelSize(R.dimen.scroll_offset)
            } else {
                0
            }
        }

        return super.calculateDyToMakeVisible(view, snapPreference) + offset
    }


    override fun getVerticalSnapPreference(): Int {
        // -1 is SNAP_TO_START, which aligns the target with the list's top edge before the offset
        // is added.
        return -1
    }

    override fun onStart() {
        tabFragment.viewModel?.dismissLoader()
    }

    override fun onStop() {
        // Resets the interim target fields as LinearSmoothScroller.onStop does, since this
        // override does not call super.
        mTargetVector = null
        mInterimTargetDx = 0
        mInterimTargetDy = 0
        val itemId = tabFragment.viewModel?.getMenuRepo()?.initModel?.scrollItemId
        // An empty id, such as the one left by the reset below, skips the highlight.
        val item = if (!itemId.isNullOrEmpty() && tabFragment.viewModel?.getMenuRepo()?.isRestaurantDelivering == true) {
            itemId
        } else {
            null
        }
        if (item != null) {
            // Highlight the item that was scrolled to, then clear the pending scroll target
            val view =
                tabFragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                    .layoutManager?.findViewByPosition(targetPosition)
            // The view for targetPosition is null if it isn't laid out, and it is passed on as is.
            Handler().postDelayed(ScrollHighlightRunnable(view), 200L)
            tabFragment.viewModel?.getMenuRepo()?.initModel?.scrollItemId = ""
        }
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // The cast fails unless the list uses a LinearLayoutManager.
        return (
            tabFragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                ?.layoutManager as LinearLayoutManager
            ).computeScrollVectorForPosition(targetPosition)
    }

    /**
     * Runs AnimationHelper's scale animation on the view for 200 ms with fixed factors.
     */
    class ScrollHighlightRunnable(val ref: View?) : Runnable {
        override fun run() {
            val cat = AnimationHelper.getInstance(null)
            cat.animateScale(ref,
                200L,
                0.85f,
                0.1f.toFloat(),
                0.05f.toFloat()
            )
        }
    }
}
