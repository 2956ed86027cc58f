package app.search.sticky

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView

/**
 * Posted on the sticky pill strip after new data is bound: brings the strip back to its first pill.
 */
class PillPostRunnable(private val pillView: HorizontalPillView) : Runnable {
    override fun run() {
        (pillView.getChildAt(0) as? RecyclerView)?.scrollToPosition(0)
    }
}
