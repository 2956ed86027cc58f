/*
 * Lets SpanLayoutConfigGridLayoutManager read the home adapter's items by position, delegating
 * directly to the adapter's getItem.
 */
package app.home.bookmark

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class HomeItemProvider(val fragment: HomeListFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
