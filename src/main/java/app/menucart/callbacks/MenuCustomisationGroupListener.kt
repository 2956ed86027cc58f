/*
 * Keeps a single selection within a horizontal customisation group. A click deselects the group's
 * selected item and then selects the clicked one, while onItemSelected keeps a map of each row's
 * selected state. Both methods find the group's rows through
 * MenuCustomizationFragment.findHorizontalContainer, taking the second value of its result.
 */
package app.menucart.callbacks

import app.menu.filter.customisation.MenuCustomisationListener
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class MenuCustomisationGroupListener(val fragment: MenuCustomizationFragment): MenuCustomisationListener {
    override fun onItemClicked(data: MenuCustomisationGroupTemplate1Data) {
        // the last selected item of the same group gets deselected
        var selectedItem: ZMenuItem? = null
        MenuCustomizationFragment.findHorizontalContainer(fragment, data)?.second?.forEach {
            val item=(it as? MenuCustomisationGroupTemplate1Data)
            if (item?.zMenuItem?.isSelected==true) {
                item?.zMenuItem?.let { menuItem -> selectedItem = menuItem }
            }
        }
        selectedItem?.let {
            fragment.viewModel?.deselectItem(it)
        }
        // The clicked item is selected even when nothing was deselected, and selections are
        // tracked only after both changes.
        fragment.viewModel?.selectItem(data.zMenuItem)
        fragment.viewModel?.trackGroupSelections()
    }

    override fun onItemSelected(data: MenuCustomisationGroupTemplate1Data) {
        // rebuilds the selection map unless it already held this item
        if(fragment.viewModel?.groupSelections==null ||
            fragment.viewModel?.groupSelections?.put(data, true)==null) {
            // The map is rebuilt when there is none, or when put returned null because the item
            // was not a key. Every row of the group is entered as false, then this item is set to
            // true. If the item was already a key, put has just set it to true and nothing else
            // changes.
            fragment.viewModel?.groupSelections = HashMap()
            MenuCustomizationFragment.findHorizontalContainer(fragment, data)?.second?.forEach {
                val item = (it as? MenuCustomisationGroupTemplate1Data)
                item?.let {
                    fragment.viewModel?.groupSelections?.put(it, false)
                }
            }
            fragment.viewModel?.groupSelections?.put(data, true)
        }
    }
}
