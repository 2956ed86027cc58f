package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.SnapHelperAttacher
import app.analytics2.SingleLiveEvent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import kotlinx.android.synthetic.main.fragment_sub_menu.recyclerView

/**
 * Runs menu scrolling work for MenuTabFragment according to kind. Kind 0 fires the dismiss event,
 * then smooth-scrolls the list to the recommended item, first jumping to within 10 rows when the
 * target is farther away. Kind 1 takes the row two positions after the item; if that row is itself
 * a RecyclerView, it clears the row's fling listener, then hands the row, or null, to a new
 * SnapHelperAttacher.
 */
public class RecommendedItemScrollRunnable(
        @JvmField val kind: Int,
        @JvmField val fragment: Any?,
        @JvmField val item: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(fragment as MenuTabFragment) {
                (viewModel?.getDismissEvent() as? SingleLiveEvent<Void>)?.setValue(null)
                var recyclerView: ZTouchInterceptRecyclerView? =
                        recyclerView
                recyclerView?.let { it ->
                    var pos: Int = (item as RecommendedItemScrollData).position
                    // This assumes a LinearLayoutManager; any other layout manager fails the cast
                    // here.
                    var current:Int =
                            ((it.getLayoutManager()) as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Example: first visible row 40, target 5; the gap of 35 exceeds 10 and
                    // current is greater, so it jumps to 15 and then smooth-scrolls the last 10
                    // rows.
                    if (Math.abs(current - pos) > 10) {
                        if (current > pos) {
                            it.scrollToPosition(pos + 10)
                        } else {
                            it.scrollToPosition(pos - 10)
                        }
                    }
                    smoothScroller.setTargetPosition(pos)
                    // The smooth scroll starts only when the target lies within the adapter's item
                    // count; with no adapter the count is 0, so nothing scrolls.
                    if (pos >= 0 && pos < (adapter?.itemCount ?: 0)) {
                        (it.getLayoutManager() as LinearLayoutManager?)?.startSmoothScroll(smoothScroller)
                    }
                }
            }
            1 -> with(fragment as MenuTabFragment) {
                // Offset +2 addresses the row two adapter positions after the recommended item; if
                // that row is not bound, the view is null.
                var view: View? = recyclerView?.findViewHolderForAdapterPosition(
                        (item as RecommendedItemScrollData).position + 2
                )?.itemView
                (view as? RecyclerView)?.setOnFlingListener(null)
                var snapHelper: SnapHelperAttacher = SnapHelperAttacher()
                snapHelper.attachTo(view as? RecyclerView)
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
