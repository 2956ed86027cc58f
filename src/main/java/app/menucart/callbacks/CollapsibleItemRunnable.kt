/*
 * A deferred task that hands the adapter's current items and the collapsible item to the menu
 * tab's view model; it does nothing if the view model is null when it runs.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class CollapsibleItemRunnable(
    private val item: MenuCollapsibleItemData,
    private val adapter: UniversalAdapter,
    private val fragment: MenuTabFragment,
    previousData: MenuCollapsibleItemData
) : Runnable {
    override fun run() {
        fragment.viewModel?.onItemsUpdated(adapter.items, item)
    }
}
