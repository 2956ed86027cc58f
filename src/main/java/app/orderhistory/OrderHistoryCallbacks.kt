package app.orderhistory

import android.os.Bundle

/**
 * What [OrderHistoryPresenter] asks of its page: paging state, the list, the empty and retry
 * states, and opening a restaurant menu for a reorder.
 */
interface OrderHistoryCallbacks {
    fun setCurrentPage(nextPage: Int)
    fun openMenu(bundle: Bundle)
    /** true: show the presenter's items (first page or more pages); false: replace the list. */
    fun updateOrderList(shouldContinueWithCached: Boolean)
    fun showNoResults(show: Boolean)
    fun resetPagination()
    fun reloadOrders()
    fun showRefreshState(show: Boolean)
}
