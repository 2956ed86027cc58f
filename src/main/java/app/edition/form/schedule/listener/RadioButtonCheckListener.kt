/*
 * Handles a radio button being checked in the schedule form. It updates the checked group in the
 * adapter and stores the button's id in the view model. It then drops everything after the grid
 * holding that radio group and fetches the form again with the id as the address.
 */
package app.edition.form.schedule.listener

import app.ui.radiobutton.RadioButtonViewHolder
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData

class RadioButtonCheckListener(
    private val fragment: EditionScheduleFormFragment,
) : RadioButtonViewHolder.Interaction {

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        if (!fragment.isAdded) return

        val radioGroupId = data.radioGroupID
        // Updates the checked state within the group first, so the list shows the new choice
        // before any items are removed.
        fragment.onAdapterItemChanged(position, radioGroupId, fragment.adapter)
        // The cell listeners read this stored id as the address when a date is picked later.
        fragment.viewModel.shouldAlwaysApplyTip = data.radioButtonData?.id

        // Finds the first EditionRvGridData whose groupID matches the tapped button's group.
        val radioItemIndex = fragment.adapter.items.indexOfFirst {
            it is EditionRvGridData && it.groupID == data.radioGroupID
        }
        // When no grid matches, no items are removed, but the request is still sent.
        if (radioItemIndex != -1) {
            EditionScheduleFormFragment.removeItemsAfter(fragment, radioItemIndex)
        }
        fragment.viewModel.fetchScheduleForm(
            EditionFormScheduleGetRequestModel().apply {
                address = data.radioButtonData?.id
                flowType = fragment.kycType
            }
        )
    }
}
