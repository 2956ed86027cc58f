/*
 * Lets the grid layout manager look up the data item at a position from the recycler view's
 * adapter, returning null when the adapter is not a UniversalAdapter.
 */
package app.menucart.callbacks

import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UniversalItemProvider(val recyclerView: ZTouchInterceptRecyclerView) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(i: Int): Any? {
        return (recyclerView.adapter as? UniversalAdapter)?.run { getItem(i) }
    }
}
