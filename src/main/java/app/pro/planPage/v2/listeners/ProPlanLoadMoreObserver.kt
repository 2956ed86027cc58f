/*
 * Applies load-more results to the fragment's adapter; the observed value must be a Pair of a
 * request state and an item list.
 */
package app.pro.planPage.v2.listeners

import androidx.lifecycle.Observer
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ProPlanLoadMoreObserver<T>(private val fragment: RalteVioV2Fragment) : Observer<T?> {
    override fun onChanged(it: T?) {
        // Any other value type throws on this cast.
        val (requestState, items) = it as Pair<*, *>
        val loadRequest = requestState as UniversalAdapter.LoadMoreRequestState?

        loadRequest?.let {
            // The first two states only update the load-more state; the third also delivers the loaded items
            when (it.ordinal) {
                // Matching on ordinals ties this to the enum's declaration order: reordering
                // LoadMoreRequestState constants changes the branches, and any ordinal above 2 is
                // ignored.
                0, 1 -> {
                    fragment.adapter?.setLoadMoreState(it)
                }
                2 -> {
                    fragment.adapter?.setLoadMoreState(it)
                    fragment.adapter?.setItems((items as List<UniversalRvData>?).orEmpty())
                }
            }
        }
    }
}
