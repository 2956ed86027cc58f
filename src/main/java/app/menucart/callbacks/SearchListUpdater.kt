/*
 * Refreshes the search results rows that a LiveData emission affects, checking each row against
 * the emitted payload.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import androidx.lifecycle.Observer

class SearchListUpdater(val fragment: MenuSearchFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null payload, a missing adapter or missing items stop the refresh.
        val payload = t ?: return
        val adapter = fragment.adapter ?: return
        val items = adapter.items ?: return
        // The identity check comes first. A matching row gets a full rebind without a payload, and
        // only non-matching rows that need updating get a partial rebind with the payload.
        items.forEachIndexed { index, data ->
            if (fragment.viewModel?.rvDataSource?.isItemSame(data, payload) == true) {
                fragment.adapter?.notifyItemChanged(index)
            } else if (fragment.viewModel?.rvDataSource?.shouldUpdateItem(data, payload) == true) {
                fragment.adapter?.notifyItemChanged(index, payload)
            }
        }
    }
}
