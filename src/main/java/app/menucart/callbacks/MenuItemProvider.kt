/*
 * Lets a span-configured grid layout manager read the item at a position from the menu fragment's
 * adapter; the result is null when there is no adapter.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class MenuItemProvider(val menuFragment: MenuFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return menuFragment.adapter?.getItemAt(position)
    }
}
