/*
 * Collects the appointment date, time and address picked on the schedule form fragment and submits
 * them as one request. On click it walks the adapter's items and copies the id of each selected
 * cell or radio button into an EditionFormSchedulePostRequestModel. It then sets the flow type
 * from kycType and hands the model to the view model's scheduleRepository.
 */
package app.edition.form.schedule.listener

import android.view.View
import app.ui.marker.data.ItemMarker
import com.zomato.library.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.cell.ZCellData

class ScheduleFormClickListener(private val fragment: EditionScheduleFormFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // A fragment that is not added submits nothing.
            if (isAdded) {
                val list = adapter.items
                // A missing kycType is sent as an empty string.
                val flowType = kycType ?: ""
                val model = EditionFormSchedulePostRequestModel()
                // Items are read in order, so when several cells in one group are selected the
                // last one wins.
                for (data in list) {
                    // Date and time may appear as standalone cells matched by cellGroupID or
                    // inside horizontal rows matched by listType; both forms write the same
                    // fields.
                    when (data) {
                        is ZCellData -> when (data.cellGroupID) {
                            "appointment_time" -> if (data.state == ItemMarker.Selected) {
                                model.time = data.cellData?.id
                            }
                            "appointment_date" -> if (data.state == ItemMarker.Selected) {
                                model.date = data.cellData?.id
                            }
                        }
                        is HorizontalRvData -> when (data.listType) {
                            "appointment_time" -> data.horizontalListItems?.forEach {
                                if (it is ZCellData && it.state == ItemMarker.Selected) {
                                    model.time = it.cellData?.id
                                }
                            }
                            "appointment_date" -> data.horizontalListItems?.forEach {
                                if (it is ZCellData && it.state == ItemMarker.Selected) {
                                    model.date = it.cellData?.id
                                }
                            }
                        }
                        is EditionRvGridData -> {
                            // The address is always read from the first grid in the list
                            val gridIndex = list.indexOfFirst { it is EditionRvGridData }
                            // This branch runs once for each grid item but always reads the same
                            // grid, so repeats give the same address.
                            if (gridIndex != -1) {
                                (list[gridIndex] as? EditionRvGridData)?.horizontalListItems?.forEach {
                                    if (it is ZRadioButtonData && it.isSelected) {
                                        model.address = it.radioButtonData?.id
                                    }
                                }
                            }
                        }
                    }
                }
                model.flowType = flowType
                // The request is sent even when nothing was selected; unset fields keep the
                // model's defaults.
                viewModel.scheduleRepository.submitSchedule(model)
            }
        }
    }

}
