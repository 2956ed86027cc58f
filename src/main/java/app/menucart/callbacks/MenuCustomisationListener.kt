/*
 * Keeps a single choice inside a horizontal group of image customisations. Selecting deselects the
 * group's currently selected item, selects the tapped one and then tracks group selections.
 * Unselecting records state in the view model's imageGroupSelections map. The group's entries are
 * read from the second element of the pair returned by findHorizontalContainer, and entries of
 * other types are skipped by the safe casts.
 */
package app.menucart.callbacks

import app.menu.filter.CustomisationWithImageViewHolder
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import java.util.HashMap

class MenuCustomisationListener(val menuCustomizationFragment: MenuCustomizationFragment) : CustomisationWithImageViewHolder.CustomisationCommunicator {

    override fun onSelected(data: MenuCustomisationGroupTemplateWithImage1Data) {
        var selectedItem : ZMenuItem? = null
        // The last selected item of the group is the one to deselect
        MenuCustomizationFragment.findHorizontalContainer(menuCustomizationFragment, data)?.second?.forEach {
            if ((it as? MenuCustomisationGroupTemplateWithImage1Data)?.zMenuItem?.isSelected == true) {
                (it as? MenuCustomisationGroupTemplateWithImage1Data)?.zMenuItem?.let { zMenuItem ->
                    selectedItem = zMenuItem
                }
            }
        }
        // When nothing in the group is selected, only selectItem runs. When the tapped item is
        // already selected, it is deselected and then selected again.
        selectedItem?.let {
            menuCustomizationFragment.viewModel?.deselectItem(it)
        }
        menuCustomizationFragment.viewModel?.selectItem(data.zMenuItem)
        menuCustomizationFragment.viewModel?.trackGroupSelections()
    }

    override fun onUnselected(data: MenuCustomisationGroupTemplateWithImage1Data) {
        // Item not tracked yet: reset the group's selections and mark only this item
        if (menuCustomizationFragment.viewModel?.imageGroupSelections?.put(data,
                true
            ) == null) {
            // put returns null only for a key that is absent, so the first call for an item builds
            // a new map. For a group A, B, C, unselecting B first gives {A=false, B=true,
            // C=false}. A later unselect of B finds true and leaves the map unchanged.
            menuCustomizationFragment.viewModel?.imageGroupSelections = HashMap()


            MenuCustomizationFragment.findHorizontalContainer(menuCustomizationFragment, data)?.second?.forEach {
                (it as? MenuCustomisationGroupTemplateWithImage1Data)?.let {
                    menuCustomizationFragment.viewModel?.imageGroupSelections?.put(
                        it,
                        false
                    )
                }
            }
            // Runs after the loop, which also set this item to false, so the tapped item ends up
            // true.
            menuCustomizationFragment.viewModel?.imageGroupSelections?.put(data, true)
        }
    }
}
