/*
 * Turns check changes in a checkable group into choose-item callbacks. The changed index picks a
 * menu item, which is wrapped with the customisation's group and currency settings and then
 * reported as checked or unchecked.
 */
package app.menu.filter

import app.checkable.CheckableGroup
import app.checkable.group.OnCheckChangedListener
import app.customisation.ChooseItemInfo
import app.ui.choice.ChooseItemListener
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData

class ChooseManyItemListener(
    private val items: ArrayList<*>,
    private val customisationData: ChooseManyCustomisationData,
    private val listener: ChooseItemListener?
) : OnCheckChangedListener {

    /**
     * The element at index must be a ZMenuItem or the cast throws. The info carries the item's own
     * isSelected rather than isChecked.
     */
    override fun onCheckChanged(group: CheckableGroup, index: Int, isChecked: Boolean) {
        (items[index] as ZMenuItem).let { zMenuItem ->
            ChooseItemInfo(
                zMenuItem,
                customisationData.zMenuGroup,
                customisationData.currency,
                customisationData.isCurrencySuffix,
                zMenuItem.isSelected
            ).let {
                if (isChecked) listener?.onItemChecked(it)
                else listener?.onItemUnchecked(it)
            }
        }
    }
}
