/*
 * Handles a refreshed snippet list: it stops the refresh spinner, clears the view model's snippet,
 * map and selection collections, replaces the adapter's rows with the list, and hides the
 * full-screen overlay.
 */
package f.a.a.a.awards

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class AwardsRefreshObserver(private val fragment: LorneVoFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val snippetList = it as ArrayList<UniversalRvData>?
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
            false
        fragment.viewModel?.getSnippetsById()?.clear()
        fragment.viewModel?.getSnippetsMap()?.clear()
        fragment.viewModel?.getSelectedIds()?.clear()
        // A null list leaves the current rows in place, while the spinner and overlay are still
        // reset.
        if (snippetList != null) {
            fragment.adapter?.setItems(snippetList)
        }
        fragment.requireView().findViewById<NitroOverlay<*>>(R.id.parent_overlay)?.visibility = View.GONE
    }
}
