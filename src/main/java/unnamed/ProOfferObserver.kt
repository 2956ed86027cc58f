package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.android.fab.MenuFab

/**
 * Hands the page's category-button events (a category and the menu tab it belongs to) to the
 * menu tab's view model: kind 0 a category shown, kind 1 a category picked.
 */
class ProOfferObserver(private val kind: Int, private val fragment: MenuTabFragment) :
    Observer<Pair<MenuFab.FabListData, String>> {
    override fun onChanged(value: Pair<MenuFab.FabListData, String>) {
        when (kind) {
            0 -> fragment.viewModel?.onFabListItemSelected(value.first, value.second)
            else -> fragment.viewModel?.onFabListItemClicked(value.first, value.second)
        }
    }
}
