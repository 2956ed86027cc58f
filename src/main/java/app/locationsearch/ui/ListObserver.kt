/*
 * Replaces the fragment's search items by diffing the new list against the adapter's current
 * items, then posts a scroll back to the top.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.base.items.SearchItem
import app.location.search.adapter.LocationDiffCallback
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

class ListObserver(val self: LocationSearchFragment): Observer<List<SearchItem>> {
    override fun onChanged(newItems: List<SearchItem>) {
        self.apply {
            // With no adapter the old list is empty, so the diff treats every new item as an
            // insertion.
            val oldItems = adapter?.items ?: arrayListOf()
            val newList = ArrayList(newItems)
            val callback = LocationDiffCallback(oldItems, newList)
            val diff = DiffUtil.calculateDiff(callback, true)
            adapter?.apply {
                updateItems(newList)
                // updateItems runs before the dispatch, so the adapter already holds the new list
                // when it is told which rows changed.
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
            }
            binding.recyclerView.apply {
                // Posted, so the scroll runs on a later pass of the view's message queue rather
                // than during this callback.
                post(ScrollToTopRunnable(this@ListObserver))
            }
        }
    }
}
