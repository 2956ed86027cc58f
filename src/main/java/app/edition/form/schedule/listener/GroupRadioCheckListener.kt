package app.edition.form.schedule.listener

import app.ui.radiobutton.RadioButtonViewHolder
import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData

class GroupRadioCheckListener(
    private val fragment: EditionScheduleFormFragment,
) : RadioButtonViewHolder.Interaction {

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        if (!fragment.isAdded) return
        val radioGroupId = data.radioGroupID
        fragment.onAdapterItemChanged(position, radioGroupId, fragment.adapter)
        fragment.viewModel.shouldAlwaysApplyTip = data.radioButtonData?.id

        // Index of the last item in the run after position that shares the tapped item's
        // parentGroupID. For example, position 3 with items 4-5 sharing it and item 6 not gives 5.
        // The result is position when there is no parent id, and the last index when the run
        // reaches the list end.
        val radioItemIndex = (fragment.adapter.getItem(position) as? EditionFormRVData)?.let { itemData ->
            val parentGroupId = itemData.parentGroupID ?: return@let null
            (position + 1 until fragment.adapter.itemCount).firstOrNull {
                val parentId = (fragment.adapter.getItem(it) as? EditionFormRVData)?.parentGroupID
                parentId != parentGroupId
            }?.minus(1) ?: (fragment.adapter.itemCount - 1)
        } ?: position
        EditionScheduleFormFragment.removeItemsAfter(fragment, radioItemIndex)
        fragment.viewModel.fetchScheduleForm(
            EditionFormScheduleGetRequestModel().apply {
                address = data.radioButtonData?.id
                flowType = fragment.kycType
            }
        )
    }
}
