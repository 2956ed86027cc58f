package app.orderhistory

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.http.utils.NetworkUtils
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.android.nocontent.NoContentViewData

/**
 * The views of the order-history page inside [root]: the order list and, over it, the empty state
 * that says there are no orders or offers a retry.
 */
class OrderHistoryViews(val root: FrameLayout) {

    /** The "no orders" / retry state; [root] is shown and hidden by the page. */
    class EmptyState(val root: FrameLayout) {
        val noResults = NoContentView(root.context)

        init {
            root.addView(noResults, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            root.visibility = View.GONE
        }

        fun showNoResults(show: Boolean) {
            if (show) {
                noResults.setNoContentViewType(NoContentViewData.TYPE_NO_CONTENT)
                noResults.setNoContentViewAction(null, null)
            }
            NoContentView.updateVisibility(noResults, show)
        }

        /** The retry state: offline message when there is no network; the page sets the retry. */
        fun showRefresh(show: Boolean) {
            if (show) {
                noResults.setNoContentViewType(
                    if (NetworkUtils.isNetworkConnected()) NoContentViewData.TYPE_NO_CONTENT else NoContentViewData.TYPE_NO_INTERNET
                )
            }
            NoContentView.updateVisibility(noResults, show)
        }
    }

    val recyclerView = RecyclerView(root.context)
    val emptyState = EmptyState(FrameLayout(root.context))

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        root.addView(recyclerView, FrameLayout.LayoutParams(match, match))
        root.addView(emptyState.root, FrameLayout.LayoutParams(match, match))
    }
}
