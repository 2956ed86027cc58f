/*
 * Refreshes the search fragment's cart when run, but only while the fragment is added and has a
 * view model.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuSearchFragment

class SearchRefreshRunnable(private val searchFragment: MenuSearchFragment) : Runnable {
    override fun run() {
        if (searchFragment.isAdded) {
            if (searchFragment.viewModel != null) {
                searchFragment.viewModel!!.refreshCart5()
            }
        }
    }
}
