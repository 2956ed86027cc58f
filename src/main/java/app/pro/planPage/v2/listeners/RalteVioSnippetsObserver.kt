/*
 * Replaces the adapter's items with each emitted snippet list, or clears them on null or empty,
 * then replays the layout animation and stops the swipe-refresh spinner.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class RalteVioSnippetsObserver(val fragment: RalteVioV2Fragment): Observer<List<UniversalRvData>?> {
    override fun onChanged(data: List<UniversalRvData>?) {

        if (data.isNullOrEmpty().not()) {
            // update snippets
            fragment.adapter?.setItems(data)
        } else {
            fragment.adapter?.clearItems()
        }
        fragment.recyclerView?.scheduleLayoutAnimation()
        // This runs after every emission, so a refresh that returns an empty list still ends the
        // spinner.
        fragment.swipeRefreshLayout?.setRefreshing(false)
    }
}
