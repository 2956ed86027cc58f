/*
 * Routes menu FAB events to the fragment. Picking a list entry marks a refresh as pending, selects
 * that entry's menu tab and informs the view model. Tapping the FAB asks the view model to check
 * out.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.fab.MenuFab

class MenuFabListener(private val fragment: MenuFragment) : MenuFab.OnFabClickListener {

    override fun onFabItemSelected(fabListData: MenuFab.FabListData, position: Int) {
        fragment.isRefreshPending = true
        fragment.selectTabByMenuId(fabListData.menuId)
        fragment.viewModel?.onFabItemChanged(fabListData, position)
    }

    override fun onFabClicked() {
        fragment.viewModel?.onCheckoutClicked()
    }

}
