package app.base.edition.lib.viewmodel

import android.app.Activity
import android.widget.SeekBar
import app.edition.interaction.EditionInteractionHandler
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data

/**
 * Interactions of the card settings list: besides the common handling, each moved slider and
 * toggled check box writes its new value into the request headers under its id and enables the
 * save button.
 */
class EditionRenderContext(
    activity: Activity?,
    private val interaction: EditionFormInteraction
) : EditionInteractionHandler(activity, interaction) {

    override fun onSliderChanged(seekbarRef: SeekBar?, progress: Int, fromUser: Boolean, data: ZSliderSnippetType1Data?) {
        super.onSliderChanged(seekbarRef, progress, fromUser, data)
        val id = data?.id ?: return
        if (!fromUser) return
        interaction.fragment.viewModel.headers[id] = progress.toString()
        interaction.fragment.submitButton?.isEnabled = true
    }

    override fun onCheckBoxChanged(checkId: Int, checkType: String?, isChecked: Boolean, data: ZCheckBox3Data) {
        super.onCheckBoxChanged(checkId, checkType, isChecked, data)
        val id = data.id ?: return
        interaction.fragment.viewModel.headers[id] = isChecked.toString()
        interaction.fragment.submitButton?.isEnabled = true
    }
}
