/*
 * Responds to a state change of a cell in a vertical list of the schedule form. The fragment marks
 * the selected cells in the group. For the appointment_date group only, it then drops the items
 * below the group and asks the view model to fetch the schedule form again for the chosen date.
 */
package app.edition.form.schedule.listener

import app.ui.tippill.CellStateChangeListener
import app.ui.marker.data.ItemMarker
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.lib.data.cell.ZCellData

class ListCellStateChangeListener(
    private val fragment: EditionScheduleFormFragment,
) : CellStateChangeListener {
    override fun onCellStateChanged(data: ZCellData, oldState: ItemMarker, position: Int) {
        if (!fragment.isAdded) return
        if (oldState != ItemMarker.Footer2) return

        fragment.markExistingSelectedCells(
            data.cellGroupID,
            fragment.adapter,
            oldState,
            position
        )

        if (data.cellGroupID != "appointment_date") return

        // First position after the tapped cell that no longer belongs to its cell group
        val itemCount = fragment.adapter.itemCount
        val groupEndIndex = (position + 1 until itemCount).firstOrNull {
            val cellData = fragment.adapter.getItem(it) as? ZCellData
            // An item that is not a ZCellData also ends the group, so a header or other row right
            // after it stops the scan.
            cellData == null || cellData.cellGroupID != data.cellGroupID
        } ?: itemCount

        // Example: position 2, with cells 3 and 4 in the same group and item 5 outside it, gives
        // groupEndIndex 5, so the items after index 4 are removed. When the group runs to the end
        // of the list, groupEndIndex is itemCount, so nothing is removed.
        EditionScheduleFormFragment.removeItemsAfter(fragment, groupEndIndex - 1)
        fragment.viewModel.fetchScheduleForm(
            EditionFormScheduleGetRequestModel().apply {
                address = fragment.viewModel.shouldAlwaysApplyTip
                    ?: (EditionScheduleFormFragment.getSelectedRadioId(fragment))
                date = data.cellData?.id
                flowType = fragment.kycType
            }
        )
    }
}
