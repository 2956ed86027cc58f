/*
 * Reacts to a menu load Resource and ignores every status except SUCCESS. On success, if the
 * cart-count state's second value is true, it schedules a TakeawayRefreshRunnable after 300 ms;
 * otherwise it shows the menu's blocker items.
 */
package app.menucart.callbacks

import app.menucart.offers.snackbar.MenuCartView
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.commons.network.Resource
import androidx.lifecycle.Observer

class MenuTabBlockerObserver<T>(val tabLoadState: MenuCartView, val menuTabFragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as Resource<*>
        if (response.status == Resource.Status.SUCCESS) {
            if (tabLoadState.getCartCountState().second == true) {
                menuTabFragment.handler.postDelayed(TakeawayRefreshRunnable(menuTabFragment), 300L)
            } else {
                // Blocker items are shown only when the data is a ZMenuInfo with a non-empty list;
                // null data or a null or empty list shows nothing.
                val model = response.data as ZMenuInfo?
                val blockerItems = model?.blockerItems
                if (blockerItems != null && blockerItems.isNotEmpty()) {
                    menuTabFragment.viewModel?.showBlockerItems(blockerItems)
                }
            }
        }
    }
}
