package app.uikit.tracking

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.atom.utils.rv.tracking.ImpressionTrackable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Reports the impression of each row now on screen in [recyclerView] that tracks its own
 * impressions and still wants to; [source] is unused by such rows (kept for callers that name one).
 */
fun Fragment.trackScrolledItems(recyclerView: RecyclerView, source: String?, adapter: UniversalAdapter) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val first = layoutManager.findFirstVisibleItemPosition()
    val last = layoutManager.findLastVisibleItemPosition()
    if (first < 0 || last < first) return
    for (position in first..last) {
        val row = adapter.getItem(position) as? ImpressionTrackable ?: continue
        if (row.shouldTrack()) row.trackImpression(position)
    }
}
