package app.menu.filter

import app.menu.selection.ItemSelectionData
import app.ui.callbacks.SelectionCallback
import app.ui.radio.CheckableGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData

internal class ChoiceSelectionListener(
    private val items: ArrayList<Any>,
    private val customisationData: ChooseOneCustomisationData,
    private val callback: SelectionCallback?
) : CheckableGroup.OnCheckChangeListener {
    override fun onCheckChanged(group: CheckableGroup, checkedId: Int, isSelected: Boolean) {
        // checkedId is used as an index into items, and the entry there must be a ZMenuItem or the
        // cast throws.
        val item = items[checkedId] as ZMenuItem
        val itemSelectionData = ItemSelectionData(
            item,
            customisationData.zMenuGroup,
            customisationData.currency,
            customisationData.isCurrencySuffix,
            item.isSelected
        )
        // With a null callback the change is dropped.
        if (isSelected) {
            callback?.onSelected(itemSelectionData)
        } else {
            callback?.onUnselected(itemSelectionData)
        }
    }
}
