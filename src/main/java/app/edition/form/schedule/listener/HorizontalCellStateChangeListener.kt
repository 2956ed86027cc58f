/*
 * Responds to a state change of a cell in a horizontal row of the schedule form. First the
 * fragment marks the selected cells in that cell's group. Only when the group is appointment_date
 * does it go further: it drops every list item after that row and asks the view model for a fresh
 * schedule form for the chosen date and address.
 */
package app.edition.form.schedule.listener

import app.ui.tippill.CellStateChangeListener
import app.ui.marker.data.ItemMarker
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.cell.ZCellData

class HorizontalCellStateChangeListener(
    private val fragment: EditionScheduleFormFragment
) : CellStateChangeListener {
    override fun onCellStateChanged(data: ZCellData, oldState: ItemMarker, position: Int) {
        if (!fragment.isAdded) return
        // Any other previous state is ignored, so neither the marking nor the reload runs.
        if (oldState != ItemMarker.Footer2) return

        fragment.markExistingSelectedHorizontalCells(
            data.cellGroupID,
            fragment.adapter,
            oldState,
            position
        )

        // Other cell groups stop once the marking is done and trigger no reload.
        if (data.cellGroupID != "appointment_date") return

        // This is the row whose listType equals the cell's group id. When no row matches, the
        // result is -1, nothing is removed, and the fetch still runs.
        val rvPosition = fragment.adapter.items.indexOfFirst { (it is HorizontalRvData) && it.listType == data.cellGroupID }
        if (rvPosition != -1) {
            EditionScheduleFormFragment.removeItemsAfter(fragment, rvPosition)
        }
        fragment.viewModel.fetchScheduleForm(
            EditionFormScheduleGetRequestModel().apply {
                // This is the id the radio listeners in this package store. When it is null, the
                // selected radio id is read from the fragment.
                address = fragment.viewModel.shouldAlwaysApplyTip
                    ?: (EditionScheduleFormFragment.getSelectedRadioId(fragment))
                date = data.cellData?.id
                flowType = fragment.kycType
            }
        )

    }
}
