package app.common.ui.kit.base.recycler.adapter

import app.base.items.SearchItem
import app.ui.recycler.ViewHolderFactory

object UniversalAdapter2 {
    /**
     * Puts [item] into [adapter]'s list at [position] (at its end when the list is shorter) and
     * shows it; [type] and [payload] are not used by these lists.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addItem(adapter: ViewHolderFactory<*>, item: SearchItem?, position: Int, type: Int, payload: Any?) {
        item ?: return
        val items = adapter.items as ArrayList<SearchItem>
        val at = position.coerceIn(0, items.size)
        items.add(at, item)
        adapter.notifyItemInserted(at)
    }
}
