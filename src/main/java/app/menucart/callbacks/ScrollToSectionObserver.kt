/*
 * Jumps the menu tab fragment's list, without animation, to the expandable section header whose id
 * matches the observed value, placing it a fixed offset below the top.
 */
package app.menucart.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AutoScrollToSectionData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import androidx.lifecycle.Observer

class ScrollToSectionObserver<T>(private val fragment: MenuTabFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val id = (value as AutoScrollToSectionData).id
        // Int.MIN_VALUE marks "not found", which covers no adapter, no items and no matching
        // header; in that case nothing scrolls.
        val index = fragment.adapter?.items?.withIndex()?.firstOrNull {
            (it.value as? MenuExpandableHeaderData)?.id == id
        }?.index ?: Int.MIN_VALUE
        if (index != Int.MIN_VALUE) {
            // scrollToPositionWithOffset places the header this many size_36 pixels below the
            // list's top edge. A layout manager that is not linear skips the scroll.
            val globalHeaderElevation = ResourceUtils.getDimensionPixelOffset(R.dimen.size_36)
            (fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                    .layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, globalHeaderElevation)
        }
    }

}
