/*
 * Tells the adapter that the first HorizontalRvData row changed. It passes a
 * RecommendedRailPayload built from the stored position, so that row gets a payload-based partial
 * update rather than a full rebind.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import f.b.a.b.a.a.r.bind.ListItemGroup.RecommendedRailPayload

class HorizontalRvScrollRunnable(private val fragment: EditionDashboardFragment, private val position: Int) : Runnable{
    override fun run() {
        val indexOf = fragment.adapter.items.indexOfFirst {
            it is HorizontalRvData
        }
        fragment.adapter.notifyItemChanged(indexOf, RecommendedRailPayload(position))
    }
}
