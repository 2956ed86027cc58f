/*
 * Shows or hides the auto-suggestion fragment's sticky pill row from a HorizontalListProvider
 * emission. A null or empty item list clears the sticky adapter if it holds items and hides the
 * view. Otherwise the data is bound to the view and the view is shown.
 */
package app.search.listeners

import android.view.View
import app.ui.provider.HorizontalListProvider
import app.resources3.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.lifecycle.Observer

class PillObserver constructor(private val fragment: AutoSuggestionV14Fragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val data = o as HorizontalListProvider
        if (ListUtils.isNullOrEmpty(data.horizontalListItems)) {
            if ((fragment.stickyAdapter?.getItemCount() ?: 0) > 0) {
                fragment.stickyAdapter?.clearItems()
            }
            // requireView throws when the fragment has no view, so emissions must arrive only
            // while its view exists.
            fragment.requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).visibility =
                View.GONE
        } else {
            fragment.requireView().findViewById<HorizontalPillView>(R.id.stickyPillView)
                .setData(data as? HorizontalPillRvData)
            fragment.requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).visibility =
                View.VISIBLE
        }
    }
}
