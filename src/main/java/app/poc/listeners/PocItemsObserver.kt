/*
 * Hands the observed items to the fragment's adapter, using an empty list for null, then waits for
 * the recycler view's animations to finish. Only on the first load does it track impressions
 * through the fragment and the view model when a tracker helper exists, and then it marks the
 * first load complete.
 */
package app.poc.listeners

import androidx.lifecycle.Observer
import app.ui.json.holder.JsonHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import java.util.ArrayList

class PocItemsObserver<T>(val fragment: POCFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val items = t as List<Nothing>?
        fragment.adapter.setItems(items ?: ArrayList())

        fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
            .runAfterAnimations {
                when {
                    fragment.viewModel.isFirstLoad() -> {
                        JsonHolder.helper?.getTracker()?.let { tracker ->
                            fragment.trackRvPx(tracker)
                            fragment.viewModel.trackPxViInOdr(tracker)
                        }
                        // This call sits outside the tracker check, so completion is reported even
                        // when no tracker helper is available.
                        fragment.viewModel.setFirstLoadComplete()
                    }
                    else -> {
                        // DO NOTHING
                    }
                }
            }
    }

}
