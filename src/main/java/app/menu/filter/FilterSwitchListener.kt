/*
 * Handles a filter switch toggle. It writes the new state into the FilterItem, re-applies the
 * switch padding for its position, and then notifies the holder's listener if one is set.
 */
package app.menu.filter

import android.widget.CompoundButton
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

class FilterSwitchListener(
    private val holder: VegFilterHolder,
    private val filterItem: FilterObject.FilterItem,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        filterItem.isApplied = isChecked
        with(holder) { button.applyPadding(position) }
        holder.listener?.onFilterChanged(filterItem)
    }
}
