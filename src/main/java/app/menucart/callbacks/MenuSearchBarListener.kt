/*
 * Routes search bar events to the search fragment's view model. Clearing shows the loader, a
 * submitted query goes to onPopupDismissed, and a cleared query refreshes the cart, while mic and
 * cancel do nothing. Each call is skipped while the view model is null.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

class MenuSearchBarListener(private val searchFragment: MenuSearchFragment) : VSearchBar.OnSearchTextChangeListener {
    override fun onMicClicked() {}
    override fun onClearClicked() {
        if (searchFragment.viewModel != null) {
            searchFragment.viewModel!!.showLoader()
        }
    }

    override fun onSearchCancelled() {}
    override fun onSearchQuery(text: String) {
        if (searchFragment.viewModel != null) {
            searchFragment.viewModel!!.onPopupDismissed(text)
        }
    }

    override fun onQueryCleared(clearedText: String) {
        if (searchFragment.viewModel != null) {
            searchFragment.viewModel!!.refreshCart5()
        }
    }
}
