package app.locationsearch.ui

import app.location.search.adapter.LocationDiffCallback
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

class ListObserver(val self: LocationSearchFragment): q8.r.t<List<Any?>> {
    override fun Jm(newItems: List<Any?>) {
        self.apply {
            // With no adapter or no items yet, the diff starts from an empty list.
            val oldItems = adapter?.items ?: arrayListOf()
            // This copy is handed to the adapter, so later changes to the incoming list do not
            // reach it.
            val newList = ArrayList(newItems)
            val callback = LocationDiffCallback(oldItems, newList)
            val diff = q8.w.a.n.a(callback, true)
            adapter?.apply {
                updateItems(newList)
                diff.a(q8.w.a.b(this))
            }
            binding.recyclerView.apply {
                // The scroll is posted so it runs after the adapter update above.
                post(ScrollToTopRunnable(this@ListObserver))
            }
        }
    }
}
