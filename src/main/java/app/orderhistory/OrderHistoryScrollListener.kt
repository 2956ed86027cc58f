/*
 * The endless-scroll hook for the order history list. When the base listener reports that the end
 * has been reached, it asks the fragment's presenter for the next page.
 */
package app.orderhistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recyclerview.EndlessScrollListener
import com.library.zomato.ordering.order.history.OrderHistoryFragment

class OrderHistoryScrollListener(
    private val fragment: OrderHistoryFragment,
    layoutManager: LinearLayoutManager?,
    manager: LinearLayoutManager?
) : EndlessScrollListener(manager) {

    override fun onLoadMore(dx: Int, dy: Int, recyclerView: RecyclerView) {
        //load more orders if user has reached to the end
        fragment.presenter?.let {
            if (it.canLoadMore) {
                it.loadOrders(it.nextPage)
            }
        }
    }


}
