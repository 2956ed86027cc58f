/*
 * Turns tab selection and reselection into fab index changes on the view model, but only while the
 * fragment's suppressTabCallback flag is set.
 */
package app.menucart.callbacks

import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuTabSelectionListener(val fragment: MenuFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (fragment.suppressTabCallback && tab != null) {
            // A missing list or a null entry skips the notification.
            val fabData = fragment.fabListData?.get(tab.position)
            if (fabData != null) {
                fragment.viewModel?.onFabIndexChanged(fabData, tab.position)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    /**
     * Unlike reselection, a new selection first marks a refresh as pending.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (fragment.suppressTabCallback && tab != null) {
            val data = fragment.fabListData?.get(tab.position)
            if (data != null) {
                fragment.isRefreshPending = true
                fragment.viewModel?.onFabIndexChanged(data, tab.position)
            }
        }
    }

}
