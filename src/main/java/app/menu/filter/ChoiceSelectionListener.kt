/*
 * Maps a check change to a selection callback: the checked id picks a menu item, which is wrapped
 * with the customisation's group and currency settings and reported as selected or unselected.
 */
package app.menu.filter

import app.checkable.CheckableGroup
import app.checkable.group.OnCheckChangedListener
import app.customisation.ChooseItemInfo
import app.ui.callbacks.SelectionCallback
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData

internal class ChoiceSelectionListener(
    private val items: ArrayList<Any>,
    private val customisationData: ChooseOneCustomisationData,
    private val callback: SelectionCallback?
) : OnCheckChangedListener {
    override fun onCheckChanged(group: CheckableGroup, checkedId: Int, isSelected: Boolean) {
        // The checked id is used as an index into items, so ids must match list positions and that
        // entry must be a ZMenuItem.
        val item = items[checkedId] as ZMenuItem
        val itemSelectionData = ChooseItemInfo(
            item,
            customisationData.zMenuGroup,
            customisationData.currency,
            customisationData.isCurrencySuffix,
            item.isSelected
        )
        if (isSelected) {
            callback?.onSelected(itemSelectionData)
        } else {
            callback?.onUnselected(itemSelectionData)
        }
    }
}
