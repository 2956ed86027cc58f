/*
 * Refreshes the takeaway row in the menu tab list with a partial payload built from the current
 * cart count state, then resets the checkout state with a null value and false.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuPayload
import com.library.zomato.ordering.menucart.views.MenuTabFragment

class TakeawayRefreshRunnable(val fragment: MenuTabFragment) : Runnable {

    override fun run() {
        val recyclerAdapter = fragment.adapter
        val menuTabViewModel = fragment.viewModel
        val takeawayItemPosition = recyclerAdapter?.items?.indexOfFirst { it is TakeawayOnMenuData }

        if (takeawayItemPosition != null && recyclerAdapter != null) {
            // When no cart count is available the payload is null, and notifyItemChanged then
            // rebinds the whole row instead of doing a partial update.
            val notifyItemData = menuTabViewModel?.getCartCountState()?.first?.let { TakeawayOnMenuPayload(it) }
            recyclerAdapter.notifyItemChanged(takeawayItemPosition, notifyItemData)
        }
        menuTabViewModel?.updateCheckoutState(Pair(null, false))
    }
}
