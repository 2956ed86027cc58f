package app.location.search.ui

import androidx.lifecycle.Observer
import app.base.items.SearchItem
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** A row whose state changed (e.g. its loader) is redrawn in place. */
class SelectedLocationObserver(val fragment: LocationSearchFragment) : Observer<SearchItem?> {
    override fun onChanged(t: SearchItem?) {
        val item = t ?: return
        val adapter = fragment.adapter ?: return
        val index = adapter.items.indexOf(item)
        if (index >= 0) adapter.notifyItemChanged(index)
    }
}
