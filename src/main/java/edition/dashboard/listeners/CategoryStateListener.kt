/*
 * Reacts to a category being toggled. It adds or removes the category id in the view model's
 * transactionIds, then rebuilds the transaction rows from the filtered list, and finally posts a
 * rail update for the tapped position.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionTransactionModel
import edition.dashboard.snippets.category.CategoryListener

class CategoryStateListener(private val fragment: EditionDashboardFragment) : CategoryListener {
    override fun onCategoryStateChanged(filterModel: EditionCategoryStateModel, position: Int) {
        fragment?.run {
            // An active model adds its id and an inactive one removes it; nothing in the list
            // changes when id is null.
            val shouldReset = filterModel.isActive
            filterModel.id?.let { id ->
                if (shouldReset) viewModel.transactionIds.add(id)
                else viewModel.transactionIds.remove(id)
                val list = viewModel.getFilteredItems()
                list?.let {
                    // Replace everything from the first transaction row onwards with the filtered list
                    val headerIndex = adapter.items.indexOfFirst { it is EditionTransactionModel }
                    adapter.removeItems(headerIndex, adapter.itemCount - headerIndex)
                    adapter.setItems(it)
                }
            }
        }
        // This is posted to the RecyclerView's queue, so the rail update runs after this call
        // returns, even when id or the filtered list was null.
        fragment.recyclerView?.post(HorizontalRvScrollRunnable(fragment, position))
    }
}
