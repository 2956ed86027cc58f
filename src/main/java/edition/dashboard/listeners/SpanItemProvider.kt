/*
 * Supplies the grid layout manager with the adapter item at a given position by reading it from
 * the fragment's adapter.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(private val fragment: EditionDashboardFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider{
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
