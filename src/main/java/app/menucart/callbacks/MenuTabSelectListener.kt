/*
 * Maps a selected tab to the fabListData entry at the same position and hands it to the view
 * model.
 */
package app.menucart.callbacks

import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class MenuTabSelectListener(private val menuFragment: MenuFragment) : ZTabsLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // A null fabListData or a null entry at that position skips the view model call.
            menuFragment.fabListData?.get(it.position)?.let { fabListData ->
                menuFragment.viewModel?.onFabItemSelected(fabListData)
            }
        }
    }
}
